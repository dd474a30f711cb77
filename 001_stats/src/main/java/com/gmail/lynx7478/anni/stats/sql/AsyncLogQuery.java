/*
 * Supplies just a query string, without AsyncQuery's callback or result setter.
 */
package com.gmail.lynx7478.anni.stats.sql;

public interface AsyncLogQuery {

	public String getQuery();
	
}
