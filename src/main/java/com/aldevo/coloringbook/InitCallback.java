/*
 * Empty listener that GameApp hands to the mediation SDK's init.
 */
package com.aldevo.coloringbook;

import mediation.MediationSdk;

public final class InitCallback implements MediationSdk.InitListener {
}
