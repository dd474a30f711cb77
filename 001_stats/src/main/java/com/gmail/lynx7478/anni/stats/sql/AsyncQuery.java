package com.gmail.lynx7478.anni.stats.sql;

import java.sql.ResultSet;

/**
 * Being Runnable, an implementation can be passed to a thread or scheduler.
 */
public interface AsyncQuery extends Runnable{
	
	//Contains a query, and if the result should be returned
	public boolean isCallback();
	public String getQuery();
	public void setResult(ResultSet set);
	
	
}
