/*
 * Wraps a single JSON scalar, a Boolean, Number or String, and gives loose typed access along with
 * equality by value. The constructors reject null. The accessors convert between forms: a String
 * becomes a LazilyParsedNumber, any value yields a string, and non-Boolean values go through
 * Boolean.parseBoolean. equals and hashCode compare whole numbers as longs and other numbers as
 * doubles.
 */
package unnamed;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonNode {
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        this.value = string;
    }

    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if(serializable instanceof Number) {
            Number number = (Number)serializable;
            // Only these boxed whole-number types count, so a Double of 3.0 or the String "3" is
            // not integral.
            if(number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
                return true;
            }
        }
        return false;
    }

    public boolean getAsBoolean() {
        Serializable serializable = this.value;
        if(serializable instanceof Boolean) {
            return (boolean)(((Boolean)serializable));
        }
        // Non-Boolean values go through their string form, which makes "TRUE" true and every
        // number or other string false.
        return Boolean.parseBoolean(this.getAsString());
    }

    public Number getAsNumber() {
        Serializable serializable = this.value;
        if(serializable instanceof String) {
            // The string is wrapped in a LazilyParsedNumber here rather than parsed on the spot.
            return new LazilyParsedNumber(((String)serializable));
        }
        return (Number)serializable;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if(this == other) {
            return true;
        }
        if(other == null || this.getClass() != other.getClass()) {
            return false;
        }
        JsonPrimitive otherPrimitive = (JsonPrimitive)other;
        Serializable ownValue = this.value;
        Serializable otherValue = otherPrimitive.value;
        if(ownValue == null) {
            if(otherValue != null) {
                z = false;
            }
            return z;
        }
        // Whole numbers compare as longs, so Integer 5 equals Long 5.
        if(JsonPrimitive.isIntegral(this) && JsonPrimitive.isIntegral(otherPrimitive)) {
            return this.getAsNumber().longValue() == otherPrimitive.getAsNumber().longValue();
        }
        if(ownValue instanceof Number && otherValue instanceof Number) {
            double ownDouble = this.getAsNumber().doubleValue();
            double otherDouble = otherPrimitive.getAsNumber().doubleValue();
            // Other pairs of numbers compare as doubles, so Integer 1 equals Double 1.0, and NaN
            // counts as equal to NaN, which == alone wouldn't give. A String "1" against the
            // number 1 falls through to Object.equals and is unequal.
            return ownDouble == otherDouble || Double.isNaN(ownDouble) && Double.isNaN(otherDouble);
        }
        return ownValue.equals(otherValue);
    }

    public String getAsString() {
        Serializable serializable = this.value;
        if(serializable instanceof Number) {
            return this.getAsNumber().toString();
        }
        if(serializable instanceof Boolean) {
            return ((Boolean)serializable).toString();
        }
        return (String)serializable;
    }

    @Override
    public int hashCode() {
        Serializable serializable = this.value;
        if(serializable == null) {
            return 0x1F;
        }
        if(JsonPrimitive.isIntegral(this)) {
            long bits = this.getAsNumber().longValue();
            // Folds the high 32 bits of the long into the low ones, so equal whole values hash
            // alike whatever their boxed type.
            return (int)(bits ^ bits >>> 0x20);
        }
        if(serializable instanceof Number) {
            // A whole double hashes as its long, so it hashes like the integer it equals.
            double number = this.getAsNumber().doubleValue();
            long bits = number == (long)number ? (long)number : Double.doubleToLongBits(number);
            return (int)(bits ^ bits >>> 0x20);
        }
        return serializable.hashCode();
    }
}
