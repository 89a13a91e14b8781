/*
 * Robolectric tests that exercise small utilities through their public calls: JSON primitive
 * equality, map field merging, a settings key message, a Bundle-backed state creator, a
 * lock-guarded task, a target SDK check, a thread factory, a gated proxy, a block digest and an
 * item loader. RecordingDigest and ListLoader subclass the base classes under test and record what
 * those bases call, so the order and arguments of the calls can be asserted.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.locks.ReentrantLock;

/** The library-like utilities through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void jsonPrimitiveComparesByValue() {
        // Integer and long 5, and integer 1 and double 1.0, compare equal, and NaN equals itself
        // here although NaN == NaN is false for doubles.
        assertEquals(new JsonPrimitive(5), new JsonPrimitive(5L));
        assertEquals(new JsonPrimitive(1), new JsonPrimitive(1.0));
        assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Double.NaN));
        // A numeric string and the number it holds stay unequal, even though the string converts
        // to a number below.
        assertNotEquals(new JsonPrimitive("1"), new JsonPrimitive(1));
        assertEquals(12, new JsonPrimitive("12").getAsNumber().intValue());
        assertTrue(new JsonPrimitive("TRUE").getAsBoolean());
        try {
            // A null string must throw NullPointerException; fail() is reached only if it does
            // not.
            new JsonPrimitive((String) null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void mapFieldMergeCopiesFrozenTarget() {
        MapFieldOperations ops = new MapFieldOperations();
        MapField target = ops.newEmpty();
        target.put("a", 1);
        // A new map is mutable until makeImmutable, after which isMutable reports false.
        assertTrue(ops.isMutable(target));
        ops.makeImmutable(target);
        assertFalse(ops.isMutable(target));

        MapField source = new MapField(Collections.singletonMap("b", 2));
        // Merging into a frozen target yields a new map holding both entries, while the target
        // keeps only "a".
        MapField merged = ops.mergeFrom(target, source);
        assertNotSame(target, merged);
        assertEquals(Map.of("a", 1, "b", 2), merged);
        assertEquals(Map.of("a", 1), target);
        // With an empty source the frozen target itself comes back, with no copy made.
        assertSame(target, ops.mergeFrom(target, new MapField()));
        MapField open = new MapField();
        // A mutable target is filled in place and returned as is.
        assertSame(open, ops.mergeFrom(open, source));
        assertEquals(Map.of("b", 2), open);
    }

    @Test
    public void settingsKeyHolderReadsItsKey() throws Exception {
        SettingsKeyHolder holder = new SettingsKeyHolder();
        // The five bytes are merged and the built message must survive toByteArray and
        // SettingsKey.parseFrom with the value "dns".
        holder.mergeFrom(new byte[] {0x0a, 3, 'd', 'n', 's'});
        assertEquals("dns", SettingsKey.parseFrom(holder.build().toByteArray()).getValue());
    }

    @Test
    public void dnsOptionsStateFlagsAndCreator() {
        // The no-argument state differs from the one built with false, while two states built with
        // true are equal.
        assertNotEquals(new DnsOptionsState(), new DnsOptionsState(false));
        assertEquals(new DnsOptionsState(true), new DnsOptionsState(true));

        Bundle bundle = new Bundle();
        bundle.putBoolean(DnsOptionsState.FIELD_FIRST, true);
        bundle.putBoolean(DnsOptionsState.FIELD_SECOND, true);
        assertEquals(new DnsOptionsState(true), DnsOptionsState.CREATOR.fromBundle(bundle));
        // Turning FIELD_SECOND off while FIELD_FIRST stays true makes the creator return the false
        // state.
        bundle.putBoolean(DnsOptionsState.FIELD_SECOND, false);
        assertEquals(new DnsOptionsState(false), DnsOptionsState.CREATOR.fromBundle(bundle));
    }

    @Test
    public void lockedTaskRunsUnderLockAndReportsFailure() {
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            // Message.obtain copies the message because the looper recycles the original once
            // dispatch returns.
            messages.add(Message.obtain(msg));
            return true;
        });
        ReentrantLock lock = new ReentrantLock();
        Guard guard = new Guard(lock, new Guard.Host(handler));
        boolean[] held = new boolean[1];
        // execute runs with the lock held by the calling thread, and the lock is free again once
        // run returns.
        new LockedTask(guard) {
            @Override
            public void execute() {
                held[0] = lock.isHeldByCurrentThread();
            }
        }.run();
        assertTrue(held[0]);
        assertFalse(lock.isLocked());

        IllegalStateException failure = new IllegalStateException("boom");
        // The exception does not leave run; the lock is still released, and once the main looper
        // idles the handler has a message with what 2 carrying the exception.
        new LockedTask(guard) {
            @Override
            public void execute() {
                throw failure;
            }
        }.run();
        assertFalse(lock.isLocked());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, messages.get(0).what);
        assertSame(failure, messages.get(0).obj);
    }

    @Test
    public void targetsQPlusFromApiLevel29() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Level 29 is the lowest target that counts; 28 does not.
        context.getApplicationInfo().targetSdkVersion = 29;
        assertTrue(PackageUtils.targetsQPlus(context));
        context.getApplicationInfo().targetSdkVersion = 28;
        assertFalse(PackageUtils.targetsQPlus(context));
    }

    @Test
    public void namedThreadFactoryNumbersThreads() {
        NamedThreadFactory factory = new NamedThreadFactory("io", Thread.MIN_PRIORITY, false);
        Thread first = factory.newThread(() -> { });
        // The second thread from the factory is named "io-2", so numbering starts at 1 for each
        // factory and follows creation order.
        assertEquals("io-2", factory.newThread(() -> { }).getName());
        assertEquals(Thread.MIN_PRIORITY, first.getPriority());
        // Priority and daemon state are checked on the first thread; a factory built with true as
        // its third argument makes NamedThread instances.
        assertTrue(first.isDaemon());
        assertTrue(new NamedThreadFactory("rx", 5, true).newThread(() -> { })
                instanceof NamedThreadFactory.NamedThread);
    }

    /**
     * A single-method interface lets a lambda serve as the target and the proxy be cast to it.
     */
    public interface Greeter extends ProxyTarget {
        String greet(String name);
    }

    @Test
    public void proxyForwardsOnlyWhenOpen() {
        Greeter target = name -> "hi " + name;
        ProxyInvocationHandler<Greeter> gate = new ProxyInvocationHandler<>(target, false);
        Greeter proxy = (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(),
                new Class<?>[] {Greeter.class}, gate);
        // While disabled, the handler answers null without calling the target; once enabled it
        // forwards, and a null target gives null even when enabled.
        assertNull(proxy.greet("a"));
        gate.enabled = true;
        assertEquals("hi a", proxy.greet("a"));
        Greeter empty = (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(),
                new Class<?>[] {Greeter.class}, new ProxyInvocationHandler<Greeter>(null, true));
        assertNull(empty.greet("c"));
    }

    /**
     * Keeps the four bytes at offset as a string, so each block the base class compresses can be
     * compared; the expected lists show four-byte blocks.
     */
    static final class RecordingDigest extends BlockDigest {
        final List<String> blocks = new ArrayList<>();
        /**
         * -1 marks that writeBitLength has not run yet.
         */
        long bitLength = -1;
        boolean finished;

        @Override
        public void compressBlock(int offset, byte[] block) {
            blocks.add(Arrays.toString(Arrays.copyOfRange(block, offset, offset + 4)));
        }

        @Override
        public void writeBitLength(long bitLength) {
            this.bitLength = bitLength;
        }

        @Override
        public void finishDigest() {
            finished = true;
        }
    }

    @Test
    public void blockDigestCutsInputIntoBlocksAndPads() {
        RecordingDigest digest = new RecordingDigest();
        digest.update((byte) 9);
        byte[] in = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        // One byte buffered, then 2..11: blocks [9,2,3,4], [5..8], 9..11 left buffered.
        digest.updateRange(2, 10, in);
        assertEquals(Arrays.asList("[9, 2, 3, 4]", "[5, 6, 7, 8]"), digest.blocks);
        // The length counts every byte taken in: 1 from update plus 10 from updateRange gives 11.
        assertEquals(11, digest.length);
        digest.pad();
        // Padding adds byte -128 (0x80) after the buffered 9, 10, 11, completing the third block;
        // the bit length 88 is 11 bytes times 8.
        assertEquals("[9, 10, 11, -128]", digest.blocks.get(2));
        assertEquals(88, digest.bitLength);
        assertTrue(digest.finished);
        digest.reset();
        // reset sets the byte count back to 0.
        assertEquals(0, digest.length);
    }

    /**
     * Records the name of each hook the base class calls so their order can be checked.
     */
    static final class ListLoader extends AbstractItemLoader {
        final ArrayList items = new ArrayList();
        final List<String> calls = new ArrayList<>();

        @Override
        public ArrayList getItems() {
            return items;
        }

        @Override
        public ArrayList getCachedItems() {
            return items;
        }

        @Override
        public void setItems(ArrayList newItems) {
            calls.add("set");
            items.clear();
            items.addAll(newItems);
        }

        @Override
        public void addItems(List<ListEntry> list) {
            calls.add("add");
            items.addAll(list);
        }

        @Override
        public void clearCache() {
            calls.add("clear");
            items.clear();
        }

        @Override
        public void resetState() {
            calls.add("reset");
        }
    }

    @Test
    public void itemLoaderLoadsEntriesAndStrings() {
        ListLoader loader = new ListLoader();
        loader.loadItems(Arrays.asList(new ListEntry("y")));
        loader.loadStrings(Arrays.asList("a", "b"));
        // loadStrings wraps each string in a ListEntry and replaces the earlier "y" entry.
        assertEquals(Arrays.asList(new ListEntry("a"), new ListEntry("b")), loader.getItems());
        // loadItems calls clearCache then addItems; loadStrings calls resetState then setItems.
        assertEquals(Arrays.asList("clear", "add", "reset", "set"), loader.calls);
        try {
            loader.loadStrings(null);
            fail();
        } catch (NullPointerException expected) {
            // resetState runs before the list is read, so a null list still records "reset" while
            // setItems is never reached.
            assertEquals("reset", loader.calls.get(loader.calls.size() - 1));
        }
    }
}
