// Stand-in for Xiaomi's game center MiAccountInfo: the signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
