/*
 * Carries, under one public data field, a balance string, two lists of history records and several
 * account fields, all Strings, with no methods.
 */
package com.lordenia.model;

import java.util.List;

public class BalanceBean {

	public Data data;

	public class Fetchcasharray {
		public String status;
		public String makesuredate;
		public String startdate;
		public String money;
	}

	public class Balancearray {
		public String createdate;
		public String acramt;
		public String doctype;
	}

	/**
	 * Inner, not static, so building a Data directly needs an enclosing BalanceBean instance.
	 */
	public class Data {
		public String balanceamt;
		public List<Fetchcasharray> fetchcasharray;
		public List<Balancearray> balancearray;
		public String wxaccount;
		public String wxnickname;
		public String bankname;
		public String bankcard;
		public String account;
		public String alinickname;
		public String aliaccount;
		public String balancesum;
	}
}
