/*
 * Chooses and kills background app processes. getKillableProcesses builds candidate records, from
 * the running-process list below API 22 or from launcher activities on API 22 and above. It keeps
 * those that isKillable accepts: not a listed system process, exactly one package named like the
 * process, and a launcher entry whose flags are non-zero and lack FLAG_PERSISTENT.
 * killBackgroundApps calls restartPackage for each kept name the caller did not exclude and
 * returns how many calls it made.
 */
package org.garvivo.android.pesolwpdancefree;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ProcessUtils {
	
	// システムプロセスリスト
	private static final String[] systemProcesses = {"system", "com.android.phone", "android.process.acore", "android.process.media",
        "com.android.bluetooth", "com.android.smspush"};

    /**
     * バックグラウンドプロセスを終了する。<br>
     *
     * @param ctx アプリコンテキスト
     * @param excludedPackages 除外パッケージ
     * @return 終了させたタスクの数
     */
    public static int killBackgroundApps(Context ctx, List<String> excludedPackages) {
        int killedCount = 0;
        ActivityManager am = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> bgapps = getKillableProcesses(ctx, am);
        RunningAppProcessInfo info;
        for (Iterator<RunningAppProcessInfo> iter = bgapps.iterator(); iter.hasNext(); ) {
            info = iter.next();
            // Exclusions are compared with process names; isKillable already requires these to
            // equal the package name.
            if (!excludedPackages.contains(info.processName)) {
                // The process name is passed as a package name; the count grows with each call,
                // not with each process confirmed gone.
                am.restartPackage(info.processName);
                killedCount++;
            }
        }
        return killedCount;
    }

    public static HashMap<String, ResolveInfo> getLauncherActivities(Context ctx) {
        // Maps process name to ResolveInfo for every ACTION_MAIN/CATEGORY_LAUNCHER activity;
        // entries without activityInfo or packageName are skipped.
        HashMap<String, ResolveInfo> apps = new HashMap<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        
        int len = activities.size();

        ResolveInfo info;
        for (int p=0; p<len; p++) {
            info = activities.get(p);
            if (info != null && info.activityInfo != null &&
                    info.activityInfo.packageName != null) {
                // Several launcher activities in one process share a key, so only the last one
                // returned is kept.
                apps.put(info.activityInfo.processName, info);
            }
        }
        
        return apps;
    }

    /**
     * 終了対象となるプロセスの一覧を取得する。<br>
     */
    @SuppressLint("NewApi")
    public static List<RunningAppProcessInfo> getKillableProcesses(Context ctx, ActivityManager am) {
    	
    	// Fetched once: it seeds the candidate list on API 22 and above and is the lookup table
    	// for isSystemApp.
    	HashMap<String, ResolveInfo> apps = getLauncherActivities(ctx);
        
    	// ナマのプロセス群
        List<RunningAppProcessInfo> procs;
        // From API 22 on, each launchable app becomes a candidate whether or not it is running.
        if (Build.VERSION.SDK_INT >= 22) {
        	// API 22以上ではランチャーアクティビティの一覧から独自生成
        	procs = createProcessInfoList(apps);
        } else {
            // それ以前の場合はActivityManagerから取得
        	procs = am.getRunningAppProcesses();
        }
        
        int procsLen = procs.size();
        
        // フィルタリング処理
        ArrayList<RunningAppProcessInfo> killables = new ArrayList<>();
        for (int p=0; p<procsLen; p++) {
        	RunningAppProcessInfo info = procs.get(p);
            if (isKillable(info, apps)) {
            	killables.add(info);
            }
        }
        return killables;
    }

    @SuppressLint("NewApi")
    private static List<RunningAppProcessInfo> createProcessInfoList(
            HashMap<String, ResolveInfo> procMap) {
        List<RunningAppProcessInfo> ret = new ArrayList<>();
        ArrayList<ResolveInfo> proc = new ArrayList<>(procMap.values());

        // The map is keyed by the activity's process name, but these records use the package name;
        // when the two differ, isSystemApp finds no entry and the app counts as system, so it is
        // not killed.
        for (ResolveInfo aProc : proc) {
            // pid is 0 and pkgList holds only the package name, which is also the process name, so
            // these records always pass the package-list checks in isKillable.
            ret.add(new RunningAppProcessInfo(aProc.activityInfo.packageName,
                    0, new String[] { aProc.activityInfo.packageName }));
        }

        return ret;
    }

    /**
     * 論理値としての0か判断する。<br>
     *
     * @param val 対象の値
     * @return 0ならtrue
     */
    public static boolean isZero(int val) {
        return val == 0;
    }

    /**
     * システムプロセスか判定する。<br>
     *
     * @param info 対象のプロセス情報
     * @return システムプロセスならtrue
     */
    public static boolean isSystemProcess(
            RunningAppProcessInfo info) {
        // Starts false, so a null process name is never treated as a system process.
        boolean isSystemProcess = false;

        String procName = info.processName;
        if (procName != null) {
            // Any name with this prefix counts, e.g. com.android.inputmethod.latin.
            if (procName.startsWith("com.android.inputmethod")) {
                // 無視する
                isSystemProcess = true;
            } else {
                for (String systemProcess : systemProcesses) {
                    // Exact but case-insensitive: "System" matches, "system_server" does not.
                    if (systemProcess.equalsIgnoreCase(procName)) {
                        isSystemProcess = true;
                        break;
                    }
                }
            }
        }

        return isSystemProcess;
    }

    /**
     * 終了対象のプロセスか判定する。<br>
     *
     * @param info 対象のプロセス情報
     * @return 終了対象であればtrue
     */
    public static boolean isKillable(RunningAppProcessInfo info,
            HashMap<String, ResolveInfo> launchable) {
        // Checks short-circuit in order, so the null and length checks guard pkgList[0]. Example:
        // a process shared by two packages fails at the length check.
        return !isSystemProcess(info) &&
                info.pkgList != null &&
                info.pkgList.length == 1 &&
                info.processName.equals(info.pkgList[0]) &&
                !isSystemApp(info, launchable);
    }

    /**
     * フラグのFLAG_PERSISTENTのビットが立っているか判定する。<br>
     *
     * @param flags 対象のアプリフラグ
     * @return 結果
     */
    public static boolean isPersistent(int flags) {
        // True when the FLAG_PERSISTENT bit (8) is set, whatever the other bits are.
        return ((flags & ApplicationInfo.FLAG_PERSISTENT) == ApplicationInfo.FLAG_PERSISTENT);
    }

    /**
     * システムアプリか判定する。<br>
     *
     * @param info 対象のプロセス情報
     * @return システムアプリならtrue
     */
    public static boolean isSystemApp(RunningAppProcessInfo info, HashMap<String,
            ResolveInfo> launchable) {
        // Starts true, so a process with no launcher entry or no applicationInfo counts as system
        // and is never killed.
        boolean ret = true;
        ResolveInfo val = launchable.get(info.processName);
        if (val != null && val.activityInfo != null &&
                val.activityInfo.applicationInfo != null) {
            final ApplicationInfo appInfo = val.activityInfo.applicationInfo;
            // A flags value of 0, or one with FLAG_PERSISTENT set, also counts as system.
            ret = (isZero(appInfo.flags) || isPersistent(appInfo.flags));
        }
        return ret;
    }
}
