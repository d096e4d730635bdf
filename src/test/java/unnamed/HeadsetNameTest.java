package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class HeadsetNameTest {
    @Test public void bluetoothHeadsetIsKnownByNameAndSortsByPreference() {
        HeadsetName buds = new HeadsetName("Buds");
        assertEquals(new HeadsetName("Buds"), buds);
        assertEquals(new HeadsetName("Buds").hashCode(), buds.hashCode());
        assertNotEquals(new HeadsetName("Car"), buds);
        assertEquals("BluetoothHeadset(name=Buds)", buds.toString());
        List<HeadsetBase> devices = new ArrayList<>(Arrays.asList(new Speakerphone(), buds, new Earpiece()));
        Collections.sort(devices, new SwitchComparator(Arrays.asList(HeadsetName.class, Earpiece.class, Speakerphone.class)));
        assertEquals(Arrays.asList("Buds", "Earpiece", "Speakerphone"),
                Arrays.asList(devices.get(0).getName(), devices.get(1).getName(), devices.get(2).getName()));
    }
}
