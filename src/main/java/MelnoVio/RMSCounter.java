/*
 * Keeps string values by name, one record store per key with the value in its first record. Each
 * call opens and closes the store, so no handle is held between calls.
 */
package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RMSCounter {

    /* one record store per key, its value in the first record; "" when nothing is stored */
    public String Get(String key) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            try {
                // A store's first added record gets id 1, so Set's addRecord and later
                // setRecord(1) both reach the record read here. Bytes convert with the platform
                // default encoding, matching getBytes in Set.
                return store.getNumRecords() == 0 ? "" : new String(store.getRecord(1));
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            return "";
        }
    }

    public void Set(String key, String value) {
        byte[] data = value.getBytes();
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            try {
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, 0, data.length);
                } else {
                    store.setRecord(1, data, 0, data.length);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            System.out.println("Exception= " + e);
        }
    }
}
