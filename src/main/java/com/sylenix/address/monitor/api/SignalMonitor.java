/*
 * Contract for a periodic monitor: set a listener, start sampling, and stop again.
 */
package com.sylenix.address.monitor.api;

import com.sylenix.address.activity.listener.InfoListener;

public interface SignalMonitor {
	
	public void start();
	
	public void setListener(InfoListener listener);
	
	public void stop();

}
