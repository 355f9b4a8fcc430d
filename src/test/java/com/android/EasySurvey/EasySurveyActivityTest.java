/*
 * Exercises EasySurveyActivity's static file helpers on real files in a JUnit temporary folder,
 * writing and reading them as GB2312 so Chinese text round-trips byte for byte. file writes a
 * fresh temporary file and returns its path, and text reads any path back. The line-edit tests
 * check that every edit rewrites the whole file with CRLF endings, and that empty or missing files
 * are left as they are. The last two tests cover the packed degree-minute-second conversions,
 * azimuth quadrants and signOf.
 */
package com.android.EasySurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file and angle helpers that every screen rests on, through real GB2312 files. */
public class EasySurveyActivityTest {
    private static final Charset GB2312 = Charset.forName("GB2312");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String file(String text) throws Exception {
        // Each call makes a new uniquely named file, so one test can create several without
        // clashes.
        File f = folder.newFile();
        Files.write(f.toPath(), text.getBytes(GB2312));
        return f.getPath();
    }

    private static String text(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), GB2312);
    }

    @Test
    public void readTextFileEndsEveryLineWithNewline() throws Exception {
        // Both CRLF and a missing final newline come back as LF-terminated lines; an empty file
        // gives "", while a missing file gives null.
        assertEquals("导线点,1\nb\n", EasySurveyActivity.readTextFile("GB2312", file("导线点,1\r\nb")));
        assertEquals("", EasySurveyActivity.readTextFile("GB2312", file("")));
        assertNull(EasySurveyActivity.readTextFile("GB2312", folder.getRoot() + "/none.txt"));
    }

    @Test
    public void appendLineCreatesOrExtendsTheFile() throws Exception {
        // The file does not exist yet, so the first appendLine must create it and the second must
        // extend it.
        String path = folder.getRoot() + "/新.txt";
        EasySurveyActivity.appendLine("起点,1", path);
        EasySurveyActivity.appendLine("终点,2", path);
        assertEquals("起点,1\r\n终点,2\r\n", text(path));
    }

    @Test
    public void lineEditsRewriteTheFileWithCrLf() throws Exception {
        String path = file("a\nb\nc\n");
        // Indexes are zero-based: inserting at 1 goes before "b", replacing 2 then overwrites "b",
        // and deleting 0 removes "a".
        EasySurveyActivity.insertLineAt("插入", path, 1);
        assertEquals("a\r\n插入\r\nb\r\nc\r\n", text(path));
        EasySurveyActivity.replaceLineAt("修改", path, 2);
        assertEquals("a\r\n插入\r\n修改\r\nc\r\n", text(path));
        EasySurveyActivity.deleteLineAt(path, 0);
        assertEquals("插入\r\n修改\r\nc\r\n", text(path));
        // an index past the end changes nothing but the line endings
        EasySurveyActivity.insertLineAt("x", path, 3);
        assertEquals("插入\r\n修改\r\nc\r\n", text(path));
    }

    @Test
    public void lineEditsOnEmptyOrMissingFiles() throws Exception {
        String empty = file("");
        EasySurveyActivity.deleteLineAt(empty, 0);
        assertEquals("", text(empty));
        String path = folder.getRoot() + "/none.txt";
        EasySurveyActivity.replaceLineAt("x", path, 0);
        // Editing a file that does not exist must not create it.
        assertFalse(new File(path).exists());
    }

    @Test
    public void packedAnglesRoundTrip() {
        // 12.204416 packs 12°20'44.16"; 12 + 20/60 + 44.16/3600 = 12.3456, and formatDegrees packs
        // it back. The sign applies to the whole angle: -30.3 is -30°30', so -30.5.
        assertEquals(12.3456, EasySurveyActivity.dmsToDegrees(12.204416), 1e-9);
        assertEquals(12.204416, EasySurveyActivity.formatDegrees(12.3456), 1e-9);
        assertEquals(-30.5, EasySurveyActivity.dmsToDegrees(-30.3), 1e-9);
        // formatDegrees also wraps into 0–360: 370 becomes 10 and -10 becomes 350.
        assertEquals(10.0, EasySurveyActivity.formatDegrees(370), 1e-9);
        assertEquals(350.0, EasySurveyActivity.formatDegrees(-10), 1e-9);
        assertEquals(45.3, EasySurveyActivity.formatDegrees(EasySurveyActivity.dmsToDegrees(45.3)), 1e-9);
    }

    @Test
    public void azimuthQuadrantsAndSign() {
        EasySurveyActivity app = new EasySurveyActivity();
        // The first argument is the north component and the second the east one: (1,1) is 45,
        // (-1,1) is 135, (0,-2) due west is 270, and (√3,1) is atan(1/√3) = 30.
        assertEquals(45.0, app.computeAzimuth(1, 1), 1e-9);
        assertEquals(135.0, app.computeAzimuth(-1, 1), 1e-9);
        assertEquals(315.0, app.computeAzimuth(1, -1), 1e-9);
        assertEquals(270.0, app.computeAzimuth(0, -2), 1e-9);
        assertEquals(30.0, app.computeAzimuth(Math.sqrt(3), 1), 1e-6);
        assertEquals(1, EasySurveyActivity.signOf(2.5));
        // Negative zero counts as zero, not as negative.
        assertEquals(0, EasySurveyActivity.signOf(-0.0));
        assertEquals(-1, EasySurveyActivity.signOf(-3));
    }
}
