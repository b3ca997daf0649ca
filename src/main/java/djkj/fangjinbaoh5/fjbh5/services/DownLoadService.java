/*
 * Started service that uses xUtils to download the file named by the intent's "downloadurl" extra
 * into fjbh5.apk under the app's external files directory. On success it hands the file to the
 * system package installer through a FileProvider uri. The service stops itself in onFinished,
 * which xUtils calls once the request ends.
 */
package djkj.fangjinbaoh5.fjbh5.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import djkj.fangjinbaoh5.fjbh5.utils.AppConstants;
import djkj.fangjinbaoh5.fjbh5.utils.XutilsUtil;

import java.io.File;

import org.xutils.http.RequestParams;

/**
 * 下载 downloadurl 指向的安装包，交给系统安装器，然后停止
 */
public class DownLoadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RequestParams params = new RequestParams(intent.getStringExtra("downloadurl"));
        params.setSaveFilePath(new File(getExternalFilesDir(null), "fjbh5.apk").getAbsolutePath());
        XutilsUtil.GetParams(params, new XutilsUtil.MyCallBack<File>() {
            @Override
            public void onSuccess(File result) {
                super.onSuccess(result);
                Intent install = new Intent(Intent.ACTION_VIEW);
                // A content uri with a read grant lets the installer read a file in this app's
                // storage.
                Uri uri = FileProvider.getUriForFile(DownLoadService.this, AppConstants.FileProvider_authority, result);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // NEW_TASK is needed because the activity is started from a service context.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }

            @Override
            public void onFinished() {
                stopSelf();
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
