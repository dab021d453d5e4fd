package professor.utils.lucene;

import professor.common.util.Params;

/**
 * Replacement of the in-house framework, written from the project's calls. The full-text index of the
 * goods is not part of the project, so the search words restrict the goods query (goods alias "g") to the
 * goods whose search words contain them, as the sibling goods controller does.
 */
public class GetLuceneResult {

	public static void setResult(String words, Params params) {
		params.add("g.search_words", 7, "%" + words.trim() + "%");
	}
}
