/*
 * Callback through which a SignalMonitor hands each new IpInfo sample to its owner.
 */
package com.sylenix.address.activity.listener;

import com.sylenix.address.data.bean.IpInfo;

public interface InfoListener {
	
	public void onInfoChanged(IpInfo info);

}
