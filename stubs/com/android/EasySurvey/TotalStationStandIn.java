package com.android.EasySurvey;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/**
 * Test stand-in for the total station, not part of the app: it plays the instrument on
 * Robolectric's shadow RFCOMM socket (the one the app's ConnectThread opens to any device). It reads
 * what the app writes and, when told to measure a point, writes the reply that the handlers' first
 * branch parses: "+"-separated words with X, Y and Z in millimetres, the Z word ending in one unit
 * character, the first word padded so that the reply reaches the 200 characters ConnectedThread
 * collects for an unnamed model. The handlers' model names are blank in the code, so that branch is
 * the one a blank model reaches; for a named model no branch parses the reply. The app's command
 * strings are blank too and are not sent, so the test tells the stand-in when to measure.
 * Usable from any screen's test: connect the screen to {@link #MAC}, then call {@link #measure}.
 */
public final class TotalStationStandIn {

	/** The instrument's Bluetooth address and name. */
	public static final String MAC = "00:11:22:33:AA:BB";
	public static final String NAME = "全站仪";

	/** The instrument as the phone's adapter sees it (the same object the app gets for MAC). */
	public final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
	private final BluetoothSocket socket;

	public TotalStationStandIn() throws IOException {
		shadowOf(device).setName(NAME);
		socket = device.createRfcommSocketToServiceRecord(BluetoothService.SPP_UUID);
	}

	/** Everything the app has written to the instrument since the last call. */
	public String received() throws IOException {
		InputStream sink = shadowOf(socket).getOutputStreamSink();
		byte[] bytes = new byte[sink.available()];
		int n = bytes.length == 0 ? 0 : sink.read(bytes);
		return new String(bytes, 0, n);
	}

	/** Measures the point (x, y, z) in metres and sends the reply. */
	public void measure(double x, double y, double z) throws IOException {
		String words = "+" + mm(x) + "+" + mm(y) + "+" + mm(z) + "m";
		send(String.format("%0" + (200 - words.length()) + "d", 1) + words + "\r\n");
	}

	/**
	 * Drops the link as a switched-off instrument does: its last byte comes from a thread that then
	 * ends, so the app's next read fails ("pipe broken") within about two seconds.
	 */
	public void hangUp() throws InterruptedException {
		Thread last = new Thread(() -> {
			try {
				send("\n");
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
		last.start();
		last.join();
	}

	/** Runs the main looper until the app has done what {@code done} checks, for at most 10 s. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Sends a reply as it is, such as a garbled record. */
	public void send(String reply) throws IOException {
		OutputStream feeder = shadowOf(socket).getInputStreamFeeder();
		feeder.write(reply.getBytes());
		feeder.flush();
	}

	private static String mm(double metres) {
		return String.format("%013d", Math.round(metres * 1000));
	}
}
