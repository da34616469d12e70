/* Stand-in for the ad SDK's list of processes it does not start in (none here). */
package com.xm.ark.adcore.global;

import java.util.Collections;
import java.util.Set;

public interface IProcess {
    Set<String> IGNORED_PROCESSES = Collections.emptySet();
}
