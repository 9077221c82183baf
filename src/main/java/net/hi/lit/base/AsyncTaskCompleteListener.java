/*
 * Callback pair: launchNewTask starts the work, and onTaskComplete receives its result.
 */
package net.hi.lit.base;

public interface AsyncTaskCompleteListener<T> {
	public void launchNewTask();

	public void onTaskComplete(T result);
}
