/*
 * Writes a one-sheet xlsx to a temp file with POI, reads it back through ExcelHandler.readExcel
 * and deletes the file in finally. Row 0 holds a ten-digit number, text and a decimal, row 1 has
 * no cells, and row 2 holds one text cell.
 */
package professor.utils.filehandler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/** The shop-owner list upload: card numbers typed as numbers must read as the plain digits. */
public class ExcelHandlerTest {

	@Test
	public void readsRowsAsDisplayedTextAndSkipsBlankRows() throws Exception {
		File file = File.createTempFile("zz_utiltest", ".xlsx");
		try {
			try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
				Sheet sheet = wb.createSheet();
				Row row = sheet.createRow(0);
				row.createCell(0).setCellValue(8800123456d);
				row.createCell(1).setCellValue("张三");
				row.createCell(2).setCellValue(0.05);
				sheet.createRow(1);
				sheet.createRow(2).createCell(0).setCellValue("C2");
				wb.write(out);
			}
			// Expected: two arrays, the number as plain digits with no exponent or ".0", the
			// decimal as 0.05, and the empty row skipped.
			List<String[]> rows = new ExcelHandler().readExcel(file.getPath(), false);
			assertEquals(2, rows.size());
			assertArrayEquals(new String[] { "8800123456", "张三", "0.05" }, rows.get(0));
			assertEquals("C2", rows.get(1)[0]);
		} finally {
			file.delete();
		}
	}
}
