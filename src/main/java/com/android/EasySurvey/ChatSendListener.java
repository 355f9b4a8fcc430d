/*
 * Chooses one message for BluetoothChat to send from a chain of tests on selectedDevice, where the
 * first matching test wins. Two branches clear checked and call chatService.markStopped before
 * sending, and the last branch stops without sending.
 */
package com.android.EasySurvey;

import android.view.View;

final class ChatSendListener implements View.OnClickListener {
	final BluetoothChat owner;

	ChatSendListener(BluetoothChat owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		if (owner.selectedDevice.equals("")
				|| owner.selectedDevice.equals("")
				|| owner.selectedDevice.equals("")) {
			owner.sendMessage("");
		} else {
			if (owner.selectedDevice.equals("")
					|| owner.selectedDevice.equals("")) {
				owner.sendMessage("");
			} else {
				if (owner.selectedDevice.equals("")) {
					// Here the flag is cleared and the service is marked stopped before the
					// message goes out.
					owner.checked = false;
					owner.chatService.markStopped();
					owner.sendMessage("");
				} else {
					if (owner.selectedDevice.equals("")) {
						owner.sendMessage("");
					} else {
						if (owner.selectedDevice.equals("")) {
							
							owner.sendMessage("");
						} else {
							if (owner.selectedDevice.equals("")) {
								owner.checked = false;
								owner.chatService.markStopped();
								
								owner.sendMessage("");
							} else {
								if (owner.selectedDevice.equals("")) {
									owner.checked = false;
									owner.chatService.markStopped();
								}
							}
						}
					}
				}
			}
		}
	}
}
