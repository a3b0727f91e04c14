/*
 * Carries messages between a client and a push service through Messenger objects. A single
 * Handler, created by LooperThread with this object as its callback, receives both sides' traffic
 * in handleMessage. sendOrBind and sendToService tag messages and set replyTo so that replies
 * return to that handler. On the service side, what=100 messages register client Messengers, which
 * dispatchToClients then fans out to. isCurrentClient chooses the client or service branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.mob.pushsdk.MobService;

import java.util.HashSet;
import java.util.Iterator;

public class PushServiceClient implements Handler.Callback {
    public Handler handler;
    public Looper looper;
    public Messenger clientMessenger;
    /**
     * Stays null until setClientId runs. While it is null, isCurrentClient is false and every
     * message takes the service branch of handleMessage.
     */
    public String clientId = null;
    public Messenger serviceMessenger;
    /**
     * Created on the first what=100 registration. Being a set, it keeps a Messenger that registers
     * twice only once, and dispatchToClients removes senders that fail.
     */
    public HashSet<Messenger> clientMessengers = null;
    /**
     * Set to true when a what=99 reply reaches the client branch, and overwritten by the outcome
     * of each ping in checkBindServiceAlive.
     */
    public boolean bound = false;

    public ServiceConnection serviceConnection;

    public PushServiceClient() {
        handler = LooperThread.createHandler(this);
        looper = handler.getLooper();
    }

    public static Messenger getServiceMessenger(PushServiceClient client) {
        return client.serviceMessenger;
    }

    public static boolean isBound(PushServiceClient client) {
        return client.bound;
    }

    public static Messenger setServiceMessenger(PushServiceClient client, Messenger messenger) {
        client.serviceMessenger = messenger;
        return messenger;
    }

    public static String setClientId(PushServiceClient client, String clientId) {
        client.clientId = clientId;
        return clientId;
    }

    public static boolean sendToServiceFrom(PushServiceClient client, Message msg) {
        return client.sendToService(msg);
    }

    public static boolean setBound(PushServiceClient client, boolean bound) {
        client.bound = bound;
        return bound;
    }

    public final boolean sendToServiceDelayed(Message msg) throws Throwable {
        // Passes 300 as the time argument of the ServiceSendThread that is started when no service
        // messenger exists yet; if one exists, the message is sent at once.
        return sendOrBind(msg, 300);
    }

    /**
     * 发送到MobService
     *
     * @param msg  待发送的msg
     * @return 是否发送到MobService
     */
    public final boolean sendOrBind(final Message msg, int time) throws Throwable {
        if (msg == null) {
            ErrorLogger.get().debug("sendMessageToService msg is null", new Object[0]);
            return false;
        }
        // Values 1 to 100 are reserved because handleMessage treats 1 to 6, 99 and 100 as control
        // codes. Values of 0, below 0 or from 101 up are accepted.
        if (msg.what > 0 && msg.what < 101) {
            throw new Throwable("msg.what in [1, 100] is the keep field");
        }
        if (serviceMessenger != null) {
            return sendToService(msg);
        }
        // Without a service messenger the message goes to ServiceSendThread, and true is returned
        // before any send has happened.
        new ServiceSendThread(this, time, msg).start();
        return true;
    }

    public final boolean sendToService(Message msg) {
        try {
            Bundle userData = msg.getData();
            if (userData == null) {
                userData = new Bundle();
            }
            // The className tag names ServiceSideHandler, and replyTo points at this client's
            // handler so that the service's reply comes back here.
            userData.putString("className", ServiceSideHandler.class.getName());
            msg.replyTo = clientMessenger;
            serviceMessenger.send(msg);
            return true;
        } catch (Throwable t) {
            ErrorLogger.get().error(t);
            return false;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        try {
            // 判断是否是当前ClientHandler内部的消息
            boolean isCurrent = isCurrentClient();
            ErrorLogger.get().debug(String.format("clientId %s[%s] : data %s", clientId, isCurrent, msg), new Object[0]);
            if (isCurrent) {
                Bundle usrData = msg.getData();
                // A message tagged with this object's runtime class name is a service reply. It is
                // copied because the Looper recycles the original once handleMessage returns.
                if (usrData != null && getClass().getName().equals(usrData.getString("className"))) {
                    Message copy = Message.obtain();
                    copy.copyFrom(msg);
                    // 处理回来的消息
                    onServiceResponse(copy);
                } else if (msg.what == 99) {
                    // The untagged what=99 answer to a ping from checkBindServiceAlive lands here
                    // and marks the binding as alive.
                    bound = true;
                    return false;
                }
            } else {
                // On the service side, codes 1 to 6 map to lifecycle hooks, with arg1 carrying the
                // trim level for 3 and the command for 6.
                if (msg.what == 1) {
                    onRun();
                } else if (msg.what == 2) {
                    onLowMemory2();
                } else if (msg.what == 3) {
                    onTrimMemory2(msg.arg1);
                } else if (msg.what == 4) {
                    onDestroy2();
                } else if (msg.what == 5) {
                    onTaskRemoved2();
                } else if (msg.what == 6) {
                    onClientCommand(msg.arg1);
                } else if (msg.what == 100) {
                    // 保存客户端的Messenger
                    if (clientMessengers == null) {
                        clientMessengers = new HashSet<Messenger>();
                    }
                    if (msg.replyTo != null) {
                        // A registration without replyTo still runs onClientBound and onRun but
                        // stores no Messenger, so that client receives nothing from
                        // dispatchToClients.
                        clientMessengers.add(msg.replyTo);
                    }
                    onClientBound();
                    onRun();
                } else if (msg.what == 99) {
                    if (msg.replyTo != null) {
                        Message message = Message.obtain();
                        message.what = 99;
                        // The ping is answered with a fresh what=99 message before onReset, so the
                        // sender's client branch sets bound to true.
                        msg.replyTo.send(message);
                    }
                    onReset();
                } else {
                    // 复制一份msg
                    Message wMsg = new Message();
                    wMsg.copyFrom(msg);
                    // Any other code is a client request. A copy is passed on because the original
                    // is recycled after this method returns.
                    handleClientRequest(wMsg, new ClientReplyCallback(this, wMsg));
                }
            }
        } catch (Throwable t) {
            ErrorLogger.get().error(t);
        }
        // Always returns false, and exceptions are logged rather than thrown, so one bad message
        // does not end the looper thread.
        return false;
    }

    /**
     * @return 当前进程和线程是否与clientId一致
     */
    public boolean isCurrentClient() {
        return getClientId().equals(clientId);
    }

    /**
     * client 向 service 发送消息后，收到 service 的回复
     */
    public void onServiceResponse(Message msg) {
        ErrorLogger.get().debug(String.format("onServiceResponse %s", msg), new Object[0]);
    }

    /**
     * service 收到来自 client 的消息
     *
     * @param msg      收到的消息
     * @param callback 客户端回调
     */
    public void handleClientRequest(Message msg, Handler.Callback callback) {
        ErrorLogger.get().debug(String.format("doWithClientRequest %s", msg), new Object[0]);
        callback.handleMessage(msg);
    }

    /**
     * 发送msg到所有已保存的客户端
     */
    public final void dispatchToClients(Message msg) throws Throwable {
        if (msg == null) {
            return;
        }
        if (msg.what > 0 && msg.what < 101) {
            throw new Throwable("msg.what in [1, 100] is the keep field");
        }
        ErrorLogger.get().debug("sendMessageToAllClients serviceMessenger " + (clientMessengers == null ? null : clientMessengers.size()), new Object[0]);
        if (clientMessengers != null && !clientMessengers.isEmpty()) {
            // One copy, tagged with ClientSideHandler's class name, is built and sent to every
            // stored Messenger.
            Message toSend = Message.obtain();
            toSend.copyFrom(msg);
            toSend.what = msg.what;
            // 设置className，指定由哪个类处理此msg
            Bundle usrData = toSend.getData();
            usrData = usrData == null ? new Bundle() : usrData;
            String clientId = ClientSideHandler.class.getName();
            usrData.putString("className", clientId);
            toSend.setData(usrData);
            Messenger serviceMessenger;
            for (Iterator<Messenger> it = clientMessengers.iterator(); it.hasNext(); ) {
                serviceMessenger = it.next();
                if (serviceMessenger != null) {
                    try {
                        serviceMessenger.send(toSend);
                    } catch (Throwable t) {
                        ErrorLogger.get().error(t);
                        // 发送失败时移除
                        it.remove();
                    }
                }
            }
        }
    }

    public final boolean bindClientService(Context context, final BindCallback callback) {
        // A null handler or looper means release has already run; the callback gets onFailure and
        // false is returned.
        if (handler == null || looper == null) {
            ErrorLogger.get().debug("bindService task has destroyed", new Object[0]);
            if (callback != null) {
                callback.onFailure();
            }
            return false;
        }

        // If the service is already running, true is returned without binding, without a client
        // Messenger and without calling the callback.
        if (MobServiceController.isServiceRunning()) {
            return true;
        }

        clientMessenger = new Messenger(handler);
        serviceConnection = new ClientServiceConnection(this, callback);
        try {
            context.bindService(new Intent(context, MobService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Throwable t) {
            LogHelper.get().debug("bind " + context.getPackageName() + " :MobService failed", new Object[0]);
            LogHelper.get().warn(t);
        }
        // True only means a bind was attempted; a thrown bindService error is logged, and neither
        // the return value nor this method tells the callback about it.
        return true;
    }

    /**
     * 执行 run
     */
    public void onRun() {
        ErrorLogger.get().debug("run()", new Object[0]);
    }

    /**
     * 客户端绑定
     */
    public void onClientBound() {
        ErrorLogger.get().debug("onClientBoundService()", new Object[0]);
    }

    /**
     * 低内存时执行
     */
    public void onLowMemory2() {
        ErrorLogger.get().debug("onLowMemory()", new Object[0]);
    }

    /**
     * 重置
     */
    public void onReset() {
    }

    /**
     * 状态为2时释放资源。
     */
    public void onDestroy2() {
        ErrorLogger.get().debug("onDestroy()", new Object[0]);
        // getState returns 1 in this class, so onDestroy2 and onTaskRemoved2 only log unless an
        // override returns 2.
        if (getState() == 2) {
            release();
        }
    }

    public void onClientCommand(int command) {
    }

    /**
     * 任务被移除时，状态为2则释放资源。
     */
    public void onTaskRemoved2() {
        ErrorLogger.get().debug("onTaskRemoved()", new Object[0]);
        if (getState() == 2) {
            release();
        }
    }

    public final void release() {
        // After release, postMessage drops messages because handler is null, and bindClientService
        // fails at once.
        serviceMessenger = null;
        clientMessenger = null;
        if (looper != null) {
            looper.quit();
            looper = null;
        }
        handler = null;
    }

    /**
     * 运行时内存不足而执行
     *
     * @param level 内存等级
     */
    public void onTrimMemory2(int level) {
        ErrorLogger.get().debug(String.format("onTrimMemory(%s)", level), new Object[0]);
    }

    public final void postMessage(Message msg) {
        // A what=99 message is handled locally by onReset and never queued.
        if (msg.what == 99) {
            onReset();
            return;
        }
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    public final void sendWhat(int what, int... args) {
        Message msg = new Message();
        msg.what = what;
        if (args != null && args.length > 0) {
            // Only the first extra argument is used. Example: sendWhat(3, 40) queues what 3 with
            // arg1 40; while clientId is null it reaches the service branch and calls
            // onTrimMemory2(40).
            msg.arg1 = args[0];
        }
        postMessage(msg);
    }

    /**
     * 用于判断Current是否是当前ClientHandler
     *
     * @return clientId
     */
    public final String getClientId() {
        // Joins the process id and the calling thread's id as text, so pid 1234 on thread 56 gives
        // "123456".
        return String.format("%s%s", android.os.Process.myPid(), Thread.currentThread().getId());
    }

    /**
     * 获取ClientHandler状态
     *
     * @return 状态，为2时onDestroy及onTaskRemoved会释放资源
     */
    public int getState() {
        return 1;
    }

    public void checkBindServiceAlive(Handler.Callback callback) {
        if (MobService.a()) {
            return;
        }
        LogHelper.get().info("pushService checkBindServiceAlive isBind:" + bound);
        final Message msg = new Message();
        // obj starts as false, which is the result reported when no binding exists or the ping
        // send fails.
        msg.obj = false;
        if (bound) {
            Message ping = new Message();
            ping.what = 99;
            // The ping's send result overwrites bound, so a failed send marks the binding dead
            // before the callback is looked at.
            bound = sendToService(ping);
        }
        if (callback == null) {
            return;
        }
        final Handler.Callback ct = callback;
        if (bound) {
            try {
                // new Handler() needs a Looper on this thread. With one, AliveCheckTask gets the
                // callback after 500 ms; without one, the current bound value, true, is reported
                // at once.
                if (Looper.myLooper() != null) {
                    Handler handler = new Handler();
                    handler.postDelayed(new AliveCheckTask(this, msg, ct), 500L);
                } else {
                    msg.obj = bound;
                    ct.handleMessage(msg);
                }
            } catch (Throwable t) {
                ErrorLogger.get().error(t);
                ct.handleMessage(msg);
            }
        } else {
            LogHelper.get().info("pushService checkBindServiceAlive isBind false handleMessage result:" + msg.obj);
            ct.handleMessage(msg);
        }
    }

    public boolean getBoundFlag() {
        return bound;
    }

    public interface BindCallback {

        void onSuccess();

        void onFailure();

    }
}
