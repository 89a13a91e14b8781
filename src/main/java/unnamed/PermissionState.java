/*
 * State of a permission: granted, to be asked for, or denied.
 */
package unnamed;

public enum PermissionState {
    GRANTED,
    ASK,
    DENIED
}
