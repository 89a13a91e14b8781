/* The current time, in milliseconds. */
package unnamed;

public interface Clock {
    Clock SYSTEM = System::currentTimeMillis;

    long now();
}
