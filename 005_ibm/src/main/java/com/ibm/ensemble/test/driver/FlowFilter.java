/*
 * passFilter returns at once while no key is set. Otherwise it waits on filterLock until the key
 * is cleared or equals its argument, and throws a RuntimeException after TIME_OUT milliseconds.
 * setFilterKey and resetFilterKey change the key under the lock and wake every waiter to re-check.
 */
package com.ibm.ensemble.test.driver;

public class FlowFilter {
	private static final int TIME_OUT = 100000;
	private static Object filterLock = new Object();
	private static volatile Object filterKey = null;

	public static void setFilterKey(Object obj){
		synchronized(filterLock){
			filterKey = obj;
			filterLock.notifyAll();
		}
	}

	public static void resetFilterKey(){
		synchronized(filterLock){
			filterKey = null;
			filterLock.notifyAll();
		}
	}

	public static void passFilter(Object obj){
		//fast filter pass
		if(filterKey == null) return;

		long deadLine = System.currentTimeMillis() + TIME_OUT;

		boolean shallPass;
		synchronized(filterLock){
			//read filterKey for the first time
			shallPass = (filterKey == null || filterKey.equals(obj));
			//try to pass filter
			while(shallPass == false && System.currentTimeMillis() < deadLine){
				try {
					filterLock.wait(Math.max(1, deadLine - System.currentTimeMillis()));
				} catch (InterruptedException e) {
					// Keeps the interrupt flag and checks the key once more, so an interrupted
					// caller throws unless the gate is open by then.
					Thread.currentThread().interrupt();
					shallPass = (filterKey == null || filterKey.equals(obj));
					break;
				}
				shallPass = (filterKey == null || filterKey.equals(obj));
			}
		}

		if(!shallPass)
			throw new RuntimeException("did not pass break point after maximal wait time");
	}

}
