/*
 * Base for an action run through execute; onTick does nothing unless overridden.
 */
package app.ui.listener;

public abstract class TimedAction{
    public void onTick(long seconds){};
    abstract public void execute();
}
