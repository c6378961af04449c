// Stand-in for Xiaomi's game center pay listener: told the purchase's result code.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
