/*
 * The provider a SinkObserver belongs to and posts its sinks through.
 */
package unnamed;

public interface SinkObserverHost {
}
