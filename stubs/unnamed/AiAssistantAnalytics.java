/*
 * Stand-in for the analytics reporting of the AI assistant screens: reports nothing.
 */
package unnamed;

public final class AiAssistantAnalytics {
}
