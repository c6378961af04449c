// Stand-in for Xiaomi's game center MiAppType: how the game sells.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
	offline
}
