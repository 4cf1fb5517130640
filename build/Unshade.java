import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * Copies a jar, rewriting every class file's CONSTANT_Utf8 entries from one package prefix to
 * another. Used to turn org.jetbrains.kotlin:kotlin-android-extensions (built against
 * kotlin-compiler-embeddable, whose IntelliJ classes live under org/jetbrains/kotlin/com/intellij)
 * into a plugin for kotlin-maven-plugin, which runs the unshaded kotlin-compiler (com/intellij).
 * Usage: java build/Unshade.java in.jar out.jar [from] [to]
 */
public class Unshade {
    public static void main(String[] a) throws IOException {
        String from = a.length > 2 ? a[2] : "org/jetbrains/kotlin/com/intellij/";
        String to = a.length > 3 ? a[3] : "com/intellij/";
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) b = rewrite(b, from, to);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
                out.closeEntry();
            }
        }
    }

    static byte[] rewrite(byte[] c, String from, String to) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());            // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: { String s = in.readUTF(); out.writeUTF(s.replace(from, to)); break; }
                case 3: case 4: out.writeInt(in.readInt()); break;                 // int, float
                case 5: case 6: out.writeLong(in.readLong()); i++; break;          // long, double
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        in.transferTo(out);                    // the rest refers to the pool by index only
        out.flush();
        return bo.toByteArray();
    }
}
