package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks RecordStore persistence, record ids, versions, sorted and filtered enumerations,
 * listeners and error cases. Stores are written under a temporary folder set before any store
 * opens, and each test uses its own store name.
 */
public class RecordStoreTest {

    @BeforeClass
    public static void useTemporaryFolder() throws Exception {
        // Must run before any openRecordStore, since stores are placed in the folder this property
        // names.
        System.setProperty("midp.rms.dir", Files.createTempDirectory("rms").toString());
    }

    private static byte[] bytes(String s) {
        return s.getBytes();
    }

    @Test
    public void recordsOutliveTheStoreAndEnumerateSortedAndFiltered() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("fruit", true);
        rs.addRecord(bytes("pear"), 0, 4);
        rs.addRecord(bytes("apple"), 0, 5);
        rs.addRecord(bytes("fig"), 0, 3);
        // Ids run 1 to 3 for pear, apple and fig; record 1 is then replaced by plum and record 3
        // removed.
        rs.setRecord(1, bytes("plum"), 0, 4);
        rs.deleteRecord(3);
        rs.closeRecordStore();

        rs = RecordStore.openRecordStore("fruit", false);
        assertEquals(2, rs.getNumRecords());
        // Ids are not reused: with 1 to 3 issued, the next is 4 even though 3 was deleted.
        assertEquals(4, rs.getNextRecordID());
        // Each change counts once: 3 adds, 1 set and 1 delete give 5.
        assertEquals(5, rs.getVersion());
        // The filter keeps plum (4 bytes) and apple (5), and the comparator orders them
        // alphabetically; signum narrows compareTo to -1, 0 or 1.
        RecordEnumeration e = rs.enumerateRecords(
            r -> r.length > 3,
            (a, b) -> Integer.signum(new String(a).compareTo(new String(b))), false);
        assertEquals(2, e.numRecords());
        assertEquals("apple", new String(e.nextRecord()));
        assertEquals("plum", new String(e.nextRecord()));
        assertFalse(e.hasNextElement());
        // After the end, stepping back from plum (id 1) gives apple's id 2.
        assertEquals(2, e.previousRecordId());
        rs.closeRecordStore();
    }

    @Test
    public void errorCases() throws Exception {
        // An empty name and a 33-char name both fail; 32 chars is the longest name allowed.
        String[] badNames = {"", "123456789012345678901234567890123"};
        for (String name : badNames) {
            try {
                RecordStore.openRecordStore(name, true);
                fail(name);
            } catch (RecordStoreException e) {
            }
        }
        try {
            RecordStore.openRecordStore("absent", false);
            fail("absent store opened");
        } catch (RecordStoreNotFoundException e) {
        }
        try {
            RecordStore.deleteRecordStore("absent");
            fail("absent store deleted");
        } catch (RecordStoreNotFoundException e) {
        }
        RecordStore rs = RecordStore.openRecordStore("errors", true);
        // Opening a store that is already open returns the same object and counts a second open.
        assertSame(rs, RecordStore.openRecordStore("errors", false));
        assertEquals(1, rs.addRecord(null, 0, 0));
        // A record added with no data reads back as null, not an empty array.
        assertNull(rs.getRecord(1));
        try {
            // An empty buffer is enough for the empty record 1. Record 2 holds 2 bytes, so the
            // 1-byte buffer throws.
            rs.getRecord(1, new byte[0], 0);
            rs.addRecord(bytes("xy"), 0, 2);
            rs.getRecord(2, new byte[1], 0);
            fail("short buffer");
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        try {
            rs.deleteRecord(7);
            fail("deleted a missing record");
        } catch (InvalidRecordIDException e) {
        }
        try {
            RecordStore.deleteRecordStore("errors");
            fail("deleted an open store");
        } catch (RecordStoreException e) {
        }
        // Two opens need two closes: after the first close the store still answers, and the size
        // of "xy" is 2.
        rs.closeRecordStore();
        assertEquals(2, rs.getRecordSize(2));
        rs.closeRecordStore();
        try {
            rs.getRecordSize(2);
            fail("read a closed store");
        } catch (RecordStoreNotOpenException e) {
            // The exception message names the store.
            assertEquals("errors", e.getMessage());
        }
        // Once closed, the store can be deleted.
        RecordStore.deleteRecordStore("errors");
    }

    @Test
    public void listenersAndKeptUpdatedEnumerationsFollowChanges() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("events", true);
        final StringBuffer events = new StringBuffer();
        rs.addRecordListener(new RecordListener() {
            public void recordAdded(RecordStore s, int id) { events.append("+" + id); }
            public void recordChanged(RecordStore s, int id) { events.append("~" + id); }
            public void recordDeleted(RecordStore s, int id) { events.append("-" + id); }
        });
        // keepUpdated true makes the enumeration follow later adds, changes and deletes.
        RecordEnumeration e = rs.enumerateRecords(null, null, true);
        rs.addRecord(bytes("a"), 0, 1);
        rs.addRecord(bytes("b"), 0, 1);
        assertEquals(2, e.numRecords());
        assertEquals(1, e.nextRecordId());
        rs.setRecord(2, bytes("c"), 0, 1);
        rs.deleteRecord(1);
        // Listeners are told of each change in order: added 1, added 2, changed 2, deleted 1.
        assertEquals("+1+2~2-1", events.toString());
        assertEquals(1, e.numRecords());
        assertArrayEquals(bytes("c"), e.nextRecord());
        e.keepUpdated(false);
        // With keepUpdated off, the enumeration keeps its last state, so the new record "d" is not
        // counted.
        rs.addRecord(bytes("d"), 0, 1);
        assertEquals(1, e.numRecords());
        assertTrue(java.util.Arrays.asList(RecordStore.listRecordStores()).contains("events"));
        rs.closeRecordStore();
    }
}
