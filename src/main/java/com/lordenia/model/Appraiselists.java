/*
 * Wraps, in one public data field, a count string and a list of records whose values, star ones
 * included, are all Strings.
 */
package com.lordenia.model;

import java.util.List;

public class Appraiselists {
	public Data data;

	public class Appraiselist {
		public String memname;
		public String imageurl;
		public String stardate;
		public String imageurl1;
		public String imageurl2;
		public String imageurl3;
		public String starmark;
		public String starnum;

	}

	public class Data {
		public String appraisenum;
		public List<Appraiselist> appraiselist;
	}
}
