import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Maven cannot unpack an .aar ("No such archiver: 'aar'"), so the build runs this file
 * (java's single-file source launcher): every foo.aar under args[0] is unzipped into foo/.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        List<Path> aars;
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            aars = files.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList());
        }
        for (Path aar : aars) {
            Path dir = Paths.get(aar.toString().replaceFirst("\\.aar$", ""));
            try (InputStream file = Files.newInputStream(aar); ZipInputStream zip = new ZipInputStream(file)) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    Path out = dir.resolve(e.getName()).normalize();
                    if (!out.startsWith(dir)) throw new IOException("bad entry " + e.getName() + " in " + aar);
                    if (e.isDirectory()) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
