/*
 * Owns a connected socket and its two streams. write sends bytes and posts message 3 with the same
 * buffer to service.handler. run reads text into one string and posts message 2 with it once its
 * trimmed length reaches a threshold. That threshold is chosen once at start from the device model
 * and isRunning. The three models in the first branch poll every three seconds; all others read
 * continuously. A read error calls connectionLost; end of stream ends the loop without it.
 */
package com.android.EasySurvey;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ConnectedThread extends java.lang.Thread {

	final BluetoothService service;
	private final InputStream inputStream;
	private final OutputStream outputStream;
	private final BluetoothSocket socket;

	public ConnectedThread(BluetoothService bluetoothservice, BluetoothSocket bluetoothsocket) 
	{
		service = bluetoothservice;
		InputStream inputstream = null;
		java.io.OutputStream outputstream = null;
		socket = bluetoothsocket;
		try {
			inputstream = bluetoothsocket.getInputStream();
			outputstream = bluetoothsocket.getOutputStream();

		} catch(java.io.IOException ioexception) {
		}
		// Either stream stays null if getting it threw.
		inputStream = inputstream;
		outputStream = outputstream;
	}

	public final void cancel() {
		try {
			socket.close();

		} catch(IOException e) {
			return;		
		}
	}

	public final void write(byte buffer[]) {
		try {
			outputStream.write(buffer);
			// Message 3 carries the written array itself with both args -1, posted only after the
			// write succeeded.
			service.handler.obtainMessage(3, -1, -1, buffer).sendToTarget();

		} catch(java.io.IOException ioexception) {
			return;		
		}
	}

	@Override
	public final void run() {
	    byte[] buffer = new byte[1024];  // buffer store for the stream
	    int bytes = 0; // bytes returned from read()
	    String msg = "";
	    // The instrument model from getDeviceModel() is compared against the names below. Any
	    // name not listed gets a 200-character threshold.
	    String deviceName = service.getDeviceModel();
	    // measuring is read once, so a later change to the service's running flag does not change
	    // the threshold for this connection.
	    boolean measuring = service.isRunning();
	    
	    // Minimum message length expected from each instrument brand
	    int endLength = 44;
	    // Three models use different thresholds depending on measuring, so the same instrument can
	    // need a shorter reply when not measuring.
	    if(deviceName.equals("科力达")) {
            endLength = 66;
        } else if(deviceName.equals("徕卡") || deviceName.equals("三鼎") || deviceName.equals("中纬")) {
            endLength = 71;
        } else if(deviceName.equals("索佳")) {
            endLength = 44;
        } else if(deviceName.equals("拓普康")) {
            if (measuring == true) {
            	endLength = 44;
            } else {
            	endLength = 7;
            }     
        } else if(deviceName.equals("徕卡TPS")) {
            if (measuring == true) {
            	endLength = 65;
            } else {
            	endLength = 20;
            }
        } else if(deviceName.equals("南方") || deviceName.equals("宾得")) {
            // 保持默认长度
        } else if(deviceName.equals("中纬1")) {
            if (measuring == true) {
            	endLength = 10;
            } else {
            	endLength = 7;
            }
        } else {
            endLength = 200;
        }
	    // Keep listening to the InputStream while connected
	    if(deviceName.equals("拓普康") || deviceName.equals("南方") || deviceName.equals("宾得")) {
            // Each read waits three seconds first, letting replies pile up in the stream; an
            // interrupted sleep is ignored and the read goes on.
            while (bytes != -1) {
                try {
                	try{
                        Thread.sleep(3000);//延迟三秒钟  
                    }catch (Exception e) {  
                    }  
                    // Read from the InputStream
                    bytes = inputStream.read(buffer);
                    if(bytes == -1) {
                    	break;
                    }
                    msg = msg+new String(buffer, 0, bytes);
                    // Example: with threshold 71, reads of 40 and 35 characters give 75, which is
                    // posted as one message before msg is reset. The test uses the trimmed length
                    // but posts msg untrimmed.
                    if(msg.trim().length() >= endLength) {
                    	service.handler.obtainMessage(2, -1, -1, msg).sendToTarget();
                    	msg = "";
                    }          
                } catch (IOException e) {
                	service.connectionLost();
                    break;
                }
            }
        } else {
            // This loop exits only on end of stream or a read error.
            while(true) {
                try {
                    // Read from the InputStream
                    bytes = inputStream.read(buffer);
                    if(bytes == -1) {
                    	break;
                    }
                    msg = msg+new String(buffer, 0, bytes);
                    if(msg.trim().length() >= endLength) {
                    	service.handler.obtainMessage(2, -1, -1, msg).sendToTarget();
                    	msg = "";
                    	if(bytes == -1) {
                    		break;
                    	}
                    }          
                } catch (IOException e) {
                	service.connectionLost();
                	break;
                }
            }
        }   
	}
}
