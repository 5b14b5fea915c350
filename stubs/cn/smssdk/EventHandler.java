/* Stand-in for MobTech SMSSDK (cn.smssdk), which no registry serves: only the members this app calls. The SMS service cannot be reached from here, so a code request reports an error as the SDK does. */
package cn.smssdk;

/** Receives the results of SMSSDK calls. */
public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
