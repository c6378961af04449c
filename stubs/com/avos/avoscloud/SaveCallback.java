// Stand-in for LeanCloud's SaveCallback: told when a save has ended, with its error or null.
package com.avos.avoscloud;

public abstract class SaveCallback {
	public abstract void done(AVException e);
}
