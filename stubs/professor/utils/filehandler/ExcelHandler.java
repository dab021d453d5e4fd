package professor.utils.filehandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Replacement of the in-house framework, written from the project's calls: reads the first sheet of an
 * Excel file (.xls or .xlsx) through Apache POI.
 */
public class ExcelHandler {

	/**
	 * One String[] per non-blank row of the first sheet, each cell as it is displayed ("" for an empty
	 * cell). The flag is not used (the only caller passes false). An unreadable file gives an empty list.
	 */
	public List<String[]> readExcel(String path, boolean flag) {
		List<String[]> rows = new ArrayList<String[]>();
		if (path == null) {
			return rows;
		}
		try (Workbook workbook = WorkbookFactory.create(new File(path), null, true)) {
			Sheet sheet = workbook.getSheetAt(0);
			DataFormatter formatter = new DataFormatter();
			FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
			for (Row row : sheet) {
				String[] cells = new String[Math.max(row.getLastCellNum(), 0)];
				boolean blank = true;
				for (int i = 0; i < cells.length; i++) {
					cells[i] = formatter.formatCellValue(row.getCell(i), evaluator);
					blank &= cells[i].trim().length() == 0;
				}
				if (!blank) {
					rows.add(cells);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rows;
	}
}
