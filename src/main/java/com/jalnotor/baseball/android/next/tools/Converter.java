/*
 * Static helpers: a round trip through Java serialisation to and from byte arrays, and a formatter
 * from a count of seconds to a clock string.
 */
package com.jalnotor.baseball.android.next.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

public final class Converter {

    private Converter() {
    }

    /**
     * Java serialisation of a Serializable object graph.
     */
    public static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream output = new ObjectOutputStream(bytes);
        output.writeObject(object);
        // Closing flushes the object stream's buffered bytes into the array; reading the array
        // before this would miss its tail.
        output.close();
        return bytes.toByteArray();
    }

    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(data));
        try {
            return input.readObject();
        } finally {
            // Closed even when readObject throws, for example on a class that cannot be found.
            input.close();
        }
    }

    /**
     * @return the duration as hours:minutes:seconds, e.g. 3725 gives "01:02:05"
     */
    public static String formatSecondsCountWithHours(int seconds) {
        // Hours do not wrap at 24, so 90000 gives "25:00:00"; Locale.US keeps Western digits.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
