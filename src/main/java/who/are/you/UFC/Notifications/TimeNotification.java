/*
 * Shows a single notification whenever any broadcast reaches this receiver: the title is the app
 * name and the text is the R.string.afk string. Tapping the notification opens MainActivity and
 * dismisses it.
 */
package who.are.you.UFC.Notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import who.are.you.UFC.MainActivity;
import who.are.you.khabibvsconor.R;

public class TimeNotification extends BroadcastReceiver {

    public void showNotification(Context context){
        Intent notificationIntent = new Intent(context, MainActivity.class);

        // Request code 0 and flags 0, so every call gets back the same PendingIntent, which opens
        // MainActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.i)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(context.getResources().getString(R.string.afk));

        builder.setContentIntent(contentIntent);

        // Only the default sound is requested; vibration and lights stay at whatever the builder
        // uses when they are not set.
        builder.setDefaults(Notification.DEFAULT_SOUND);

        builder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // The id is fixed at 1, so each new broadcast replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(1, notification);
    }



    @Override
    public void onReceive(Context context, Intent intent) {

        showNotification(context);
    }
}
