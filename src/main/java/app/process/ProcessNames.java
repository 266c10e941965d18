/*
 * Returns the current process name and caches it in a static field. On API 28 and later it asks
 * Application.getProcessName. On older releases it reads the first line of /proc/<pid>/cmdline. A
 * null result is not cached, so the next call tries the lookup again.
 */
package app.process;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import util.DebugLog;

public abstract class ProcessNames {
   /**
    * Zero means the pid has not been read yet. After that, the value from myPid is reused.
    */
   public static int cachedPid;
   public static final char[] emptyCharsA = new char[]{};
   public static final char[] emptyCharsB = new char[]{};
   public static String processName;

   public static String getProcessName() {
      if (processName == null) {
         // API 28 exposes the name directly, so no file read is needed.
         if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
         } else {
            int pid = cachedPid;
            if (pid == 0) {
               pid = android.os.Process.myPid();
               cachedPid = pid;
            }

            String name = null;
            if (pid > 0) {
               BufferedReader reader = null;
               try {
                  // For example, pid 1234 gives "/proc/1234/cmdline".
                  String path = "/proc/" + pid + "/cmdline";
                  // Only the file open runs under the relaxed policy. The finally block restores
                  // the old policy even when the open throws.
                  StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

                  try {
                     reader = new BufferedReader(new FileReader(path));
                  } finally {
                     StrictMode.setThreadPolicy(policy);
                  }

                  String line = reader.readLine();
                  DebugLog.checkNotNull(line);
                  // trim also strips trailing NUL characters, because it removes every char at or
                  // below the space character.
                  name = line.trim();
               } catch (IOException e) {
                  // An unreadable cmdline leaves the name unknown.
               } finally {
                  if (reader != null) {
                     try {
                        reader.close();
                     } catch (IOException e) {
                     }
                  }
               }
            }

            // A failed read stores null, which leaves the cache empty for the next call.
            processName = name;
         }
      }

      return processName;
   }
}
