// Stand-in for LeanCloud's AVException: the error a LeanCloud call ends with.
package com.avos.avoscloud;

public class AVException extends Exception {
}
