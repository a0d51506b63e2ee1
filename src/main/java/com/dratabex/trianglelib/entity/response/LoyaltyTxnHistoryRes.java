/*
 * Models one page of loyalty transaction history: a product reference, paging counters and a list
 * of transaction entries, each with points, amounts, store details and a date. Entries order
 * themselves by descending transaction date. Two setters pass their double input through
 * Utility.round with 2 and store the result as text.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.util.Utility;
import com.google.gson.annotations.Expose;

import java.util.List;

public class LoyaltyTxnHistoryRes {

	public LoyaltyTxnHistoryRes() {
	}

	@Expose
	String registeredProductReference;
	
	/**
	 * Page counters are ints and stay 0 when the response leaves them out.
	 */
	@Expose
	int pageNumber;
	
	@Expose
	int totalPagesReturned;
	
	@Expose
	int totalResults;
	
	@Expose
	int totalNumOfTXNs;

	/**
	 * Stays null when absent from the response; no empty list is made here.
	 */
	@Expose
	List<LoyaltyTransactionHistory> transactionHistory; 
	
	public String getRegisteredProductReference() {
		return registeredProductReference;
	}

	public void setRegisteredProductReference(String registeredProductReference) {
		this.registeredProductReference = registeredProductReference;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getTotalPagesReturned() {
		return totalPagesReturned;
	}

	public void setTotalPagesReturned(int totalPagesReturned) {
		this.totalPagesReturned = totalPagesReturned;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public int getTotalNumOfTXNs() {
		return totalNumOfTXNs;
	}

	public void setTotalNumOfTXNs(int totalNumOfTXNs) {
		this.totalNumOfTXNs = totalNumOfTXNs;
	}

	public List<LoyaltyTransactionHistory> getTransactionHistory() {
		return transactionHistory;
	}

	public void setTransactionHistory(List<LoyaltyTransactionHistory> transactionHistory) {
		this.transactionHistory = transactionHistory;
	}

	/**
	 * Comparable, so a list of entries can be put in natural order by date.
	 */
	public static class LoyaltyTransactionHistory implements Comparable<LoyaltyTransactionHistory>{

		public LoyaltyTransactionHistory() {
		}

		public long getTransactionDate() {
			return transactionDate;
		}

		public void setTransactionDate(long transactionDate) {
			this.transactionDate = transactionDate;
		}

		public String getBanner() {
			return banner;
		}

		public void setBanner(String banner) {
			this.banner = banner;
		}

		public String getStoreName() {
			return storeName;
		}

		public void setStoreName(String storeName) {
			this.storeName = storeName;
		}

		public String getTransactionType() {
			return transactionType;
		}

		public void setTransactionType(String transactionType) {
			this.transactionType = transactionType;
		}

		public double getBasePoints() {
			return basePoints;
		}

		public void setBasePoints(double basePoints) {
			this.basePoints = basePoints;
		}

		public String getBonusPoints() {
			return bonusPoints;
		}

		/**
		 * Takes a double but keeps the Utility.round result in a String field, so the getter
		 * returns text. Gson fills fields directly, so values read from JSON never pass through
		 * this setter.
		 */
		public void setBonusPoints(double points) {
			this.bonusPoints =  Utility.round(points, 2); 
		}

		public double getCreditPoints() {
			return creditPoints;
		}

		public void setCreditPoints(double creditPoints) {
			this.creditPoints = creditPoints;
		}

		public double getTotalPoints() {
			return totalPoints;
		}

		public void setTotalPoints(double totalPoints) {
			this.totalPoints = totalPoints;
		}

		public String getDollars() {
			return dollars;
		}

		/**
		 * Follows the same pattern as the bonus setter: the amount goes through Utility.round with
		 * 2 and is kept as text in dollars.
		 */
		public void setDollars(double amount) {
			this.dollars =  Utility.round(amount, 2) ;
		}

		public double getTotalTransactionAmount() {
			return totalTransactionAmount;
		}

		public void setTotalTransactionAmount(double totalTransactionAmount) {
			this.totalTransactionAmount = totalTransactionAmount;
		}

		@Expose
		String dollars;
		
		@Expose
		double basePoints;
		
		@Expose
		String bonusPoints;
		
		@Expose
		double creditPoints;
		
		@Expose
		double totalPoints;
		
		@Expose
		String storeName;
		
		@Expose
		String banner;
		
		@Expose
		double totalTransactionAmount;
		
		@Expose
		long transactionDate;
		
		@Expose
		String transactionType;

		// Newest transactions sort first
		@Override
		public int compareTo(LoyaltyTransactionHistory loyaltyTransHistory) {

			// A later date returns -1, so it comes before an earlier one; with dates 200 and 100,
			// the entry at 200 sorts first. Equal dates give 0, so a stable sort keeps their
			// existing order.
			if (this.getTransactionDate() > loyaltyTransHistory.getTransactionDate())
				return -1;
			else if (this.getTransactionDate() < loyaltyTransHistory.getTransactionDate())
				return 1;

			return 0;
		}
		
	}

}
