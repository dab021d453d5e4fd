package professor.utils.filehandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Replacement of the in-house framework, written from the project's calls: random digits, date-named
 * folders and saving an uploaded file.
 */
public class FileHandler {

	private static final SecureRandom RANDOM = new SecureRandom();

	/** n random digits. */
	public static String getRandomNum(int n) {
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++) {
			sb.append((char) ('0' + RANDOM.nextInt(10)));
		}
		return sb.toString();
	}

	/** Now, formatted with the pattern (e.g. "yyMM"). */
	public static String namedBydate(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** Copies src to dir/name (the folder is made when missing); the copy's path, or null on failure. */
	public static String saveFile(File src, String dir, String name) {
		File target = new File(dir, name);
		try {
			copy(src, target);
			return target.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	static void copy(File src, File target) throws IOException {
		File parent = target.getAbsoluteFile().getParentFile();
		if (!parent.isDirectory() && !parent.mkdirs()) {
			throw new IOException("cannot make folder " + parent);
		}
		Files.copy(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
