/*
 * Switches the device torch through CameraManager, always using the first camera id in the list.
 * The owner must fill cameraManager and hasFlash before any call. torchOn records the state, so a
 * repeated on or off call does nothing.
 */
package com.meltazo.policelightsiren;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class FlashFunction extends BaseActivity {

    public boolean torchOn = false;
    public boolean hasFlash, flashAvailable;
    public CameraManager cameraManager;
    /**
     * Filled by turnOnTorch; turnOffTorch checks it for null in case no on attempt got that far.
     */
    public String[] cameraIds;

    public final void turnOnTorch() {
        // torchOn becomes true only once setTorchMode succeeds, so a failed attempt can be retried.
        if (hasFlash && !torchOn) {

            try {
                cameraIds = cameraManager.getCameraIdList();
                try {
                    // An empty id list or a missing flash flag makes this block throw. The inner
                    // catch prints it and the torch stays off.
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraIds[0]);
                    flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                    if (flashAvailable) {
                        try {
                            cameraManager.setTorchMode(cameraIds[0], true);
                            torchOn = true;
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public final void turnOffTorch() {
        if (hasFlash && torchOn) {
            if (cameraIds != null && flashAvailable) {
                try {
                    cameraManager.setTorchMode(cameraIds[0], false);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
            // Cleared even when the off call fails or is skipped, so the next turnOnTorch tries
            // again from a clean state.
            torchOn = false;
        }
    }
}
