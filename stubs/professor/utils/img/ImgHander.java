package professor.utils.img;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Replacement of the in-house framework, written from the project's calls: writes uploaded Base64 images,
 * rotates images and reads streams.
 */
public class ImgHander {

	/**
	 * Decodes the Base64 image (a "data:image/...;base64," prefix is allowed) into dir/name + extension;
	 * the file name written, or null on failure.
	 */
	public String GenerateImage(String base64, String dir, String name) {
		if (base64 == null) {
			return null;
		}
		String ext = ".jpg";
		int comma = base64.indexOf(',');
		if (base64.startsWith("data:") && comma > 0) {
			String head = base64.substring(0, comma);
			ext = head.contains("png") ? ".png" : head.contains("gif") ? ".gif" : ".jpg";
			base64 = base64.substring(comma + 1);
		}
		String fileName = name + ext;
		File file = new File(dir, fileName);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(Base64.getMimeDecoder().decode(base64));
			return fileName;
		} catch (IOException | IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The image turned by degrees (clockwise), also written to path (format from its extension). */
	public static BufferedImage Rotate(BufferedImage src, int degrees, String path) {
		double radians = Math.toRadians(degrees);
		double sin = Math.abs(Math.sin(radians)), cos = Math.abs(Math.cos(radians));
		int w = src.getWidth(), h = src.getHeight();
		int newW = (int) Math.round(w * cos + h * sin), newH = (int) Math.round(h * cos + w * sin);
		BufferedImage out = new BufferedImage(newW, newH, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		AffineTransform at = new AffineTransform();
		at.translate(newW / 2.0, newH / 2.0);
		at.rotate(radians);
		at.translate(-w / 2.0, -h / 2.0);
		g.drawImage(src, at, null);
		g.dispose();
		String format = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
		try {
			ImageIO.write(out, "png".equals(format) || "gif".equals(format) ? format : "jpg", new File(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out;
	}

	/** Every byte left in the stream (which stays open). */
	public static byte[] InputStreamToByte(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		for (int n; (n = in.read(chunk)) != -1;) {
			buf.write(chunk, 0, n);
		}
		return buf.toByteArray();
	}
}
