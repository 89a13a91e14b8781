/*
 * Base of the JSON element model; JsonPrimitive is its scalar kind.
 */
package unnamed;

public abstract class JsonNode {
}
