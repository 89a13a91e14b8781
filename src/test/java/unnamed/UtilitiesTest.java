package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** The library-like utilities through their public calls (job J2). */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void jsonPrimitiveComparesByValue() {
        assertEquals(new JsonPrimitive(5), new JsonPrimitive(5L));
        assertEquals(new JsonPrimitive(5).hashCode(), new JsonPrimitive(5L).hashCode());
        assertEquals(new JsonPrimitive(1), new JsonPrimitive(1.0));
        assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Double.NaN));
        assertNotEquals(new JsonPrimitive("1"), new JsonPrimitive(1));
        assertEquals(new JsonPrimitive(BigInteger.TEN), new JsonPrimitive((short) 10));
        assertEquals(12, new JsonPrimitive("12").getAsNumber().intValue());
        assertTrue(new JsonPrimitive("TRUE").getAsBoolean());
        assertFalse(new JsonPrimitive(1).getAsBoolean());
        assertEquals("2.5", new JsonPrimitive(2.5).getAsString());
        try {
            new JsonPrimitive((String) null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void mapFieldMergeCopiesFrozenTarget() {
        MapFieldOperations ops = new MapFieldOperations();
        MapField target = ops.newEmpty();
        assertNotSame(MapField.EMPTY, target);
        assertTrue(ops.isMutable(target));
        target.put("a", 1);
        ops.makeImmutable(target);
        assertFalse(ops.isMutable(target));

        MapField source = new MapField(Collections.singletonMap("b", 2));
        MapField merged = ops.mergeFrom(target, source);
        assertNotSame(target, merged);
        assertEquals(Map.of("a", 1, "b", 2), merged);
        assertEquals(Map.of("a", 1), target);
        // An empty source hands the target back as it is.
        assertSame(target, ops.mergeFrom(target, new MapField()));
        // A mutable target takes the entries in place.
        MapField open = new MapField();
        assertSame(open, ops.mergeFrom(open, source));
        assertEquals(Map.of("b", 2), open);
    }

    @Test
    public void settingsKeyHolderReadsItsKey() throws Exception {
        SettingsKeyHolder holder = new SettingsKeyHolder();
        assertEquals("", holder.getKey());
        // Field 1, length 3, "dns".
        byte[] bytes = {0x0a, 3, 'd', 'n', 's'};
        holder.mergeFrom(bytes);
        assertEquals("dns", holder.getKey());
        assertEquals("dns", holder.build().getValue());
        assertEquals("dns", SettingsKey.parseFrom(holder.build().toByteArray()).getValue());
    }

    @Test
    public void dnsOptionsStateFlagsAndCreator() {
        assertNotEquals(new DnsOptionsState(), new DnsOptionsState(false));
        assertEquals(new DnsOptionsState(true), new DnsOptionsState(true));
        assertEquals(new DnsOptionsState(true).hashCode(), new DnsOptionsState(true).hashCode());

        Bundle bundle = new Bundle();
        assertEquals(new DnsOptionsState(), DnsOptionsState.CREATOR.fromBundle(bundle));
        bundle.putBoolean(DnsOptionsState.FIELD_FIRST, true);
        bundle.putBoolean(DnsOptionsState.FIELD_SECOND, true);
        assertEquals(new DnsOptionsState(true), DnsOptionsState.CREATOR.fromBundle(bundle));
        bundle.putBoolean(DnsOptionsState.FIELD_SECOND, false);
        assertEquals(new DnsOptionsState(false), DnsOptionsState.CREATOR.fromBundle(bundle));
    }

    @Test
    public void identifiedBaseNamesItself() {
        IdentifiedBase op = new IdentifiedBase() {
            @Override
            public Object transform(Object value) {
                return value;
            }
        };
        String id = Integer.toHexString(System.identityHashCode(op));
        assertEquals(op.getClass().getSimpleName() + "@" + id, op.toString());
    }

    @Test
    public void lockedTaskRunsUnderLockAndReportsFailure() {
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            messages.add(Message.obtain(msg));
            return true;
        });
        ReentrantLock lock = new ReentrantLock();
        Guard guard = new Guard(lock, new Guard.Host(handler));
        boolean[] held = new boolean[1];
        new LockedTask(guard) {
            @Override
            public void execute() {
                held[0] = lock.isHeldByCurrentThread();
            }
        }.run();
        assertTrue(held[0]);
        assertFalse(lock.isLocked());

        IllegalStateException failure = new IllegalStateException("boom");
        new LockedTask(guard) {
            @Override
            public void execute() {
                throw failure;
            }
        }.run();
        assertFalse(lock.isLocked());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.size());
        assertEquals(2, messages.get(0).what);
        assertSame(failure, messages.get(0).obj);
    }

    @Test
    public void namedThreadFactoryNumbersThreads() {
        NamedThreadFactory factory = new NamedThreadFactory("io", Thread.MIN_PRIORITY, false);
        Thread first = factory.newThread(() -> { });
        Thread second = factory.newThread(() -> { });
        assertEquals("io-1", first.getName());
        assertEquals("io-2", second.getName());
        assertEquals(Thread.MIN_PRIORITY, first.getPriority());
        assertTrue(first.isDaemon());
        assertTrue(new NamedThreadFactory("rx", 5, true).newThread(() -> { })
                instanceof NamedThreadFactory.NamedThread);
    }

    public interface Greeter extends ProxyTarget {
        String greet(String name);
    }

    @Test
    public void proxyForwardsOnlyWhenOpen() {
        Greeter target = name -> "hi " + name;
        ProxyInvocationHandler<Greeter> gate = new ProxyInvocationHandler<>(target, false);
        Greeter proxy = (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(),
                new Class<?>[] {Greeter.class}, gate);
        assertNull(proxy.greet("a"));
        gate.enabled = true;
        assertEquals("hi a", proxy.greet("a"));
        Greeter strict = (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(),
                new Class<?>[] {Greeter.class}, new ProxyInvocationHandler<>(target, true));
        assertEquals("hi b", strict.greet("b"));
        Greeter empty = (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(),
                new Class<?>[] {Greeter.class}, new ProxyInvocationHandler<Greeter>(null, true));
        assertNull(empty.greet("c"));
    }

    /** Records every block and the length it is finished with. */
    static final class RecordingDigest extends BlockDigest {
        final List<String> blocks = new ArrayList<>();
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
        // With one byte buffered, ten bytes from offset 2 fill the buffer with 2..4, make one
        // whole block 5..8 and leave 9..11 buffered.
        digest.updateRange(2, 10, in);
        assertEquals(Arrays.asList("[9, 2, 3, 4]", "[5, 6, 7, 8]"), digest.blocks);
        assertEquals(11, digest.length);
        digest.pad();
        assertEquals("[9, 10, 11, -128]", digest.blocks.get(2));
        assertEquals(88, digest.bitLength);
        assertTrue(digest.finished);
        digest.updateRange(0, -3, in);
        digest.reset();
        assertEquals(0, digest.length);
        assertEquals(0, digest.bufferOffset);
    }

    /** Loader that keeps its items in plain lists and logs the calls it gets. */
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
        loader.loadItems(Arrays.asList(new ListEntry("x")));
        loader.loadItems(Arrays.asList(new ListEntry("y")));
        assertEquals(Arrays.asList(new ListEntry("y")), loader.getItems());
        loader.loadStrings(Arrays.asList("a", "b"));
        assertEquals(Arrays.asList(new ListEntry("a"), new ListEntry("b")), loader.getItems());
        assertEquals(Arrays.asList("clear", "add", "clear", "add", "reset", "set"), loader.calls);
        try {
            loader.loadStrings(null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("reset", loader.calls.get(loader.calls.size() - 1));
        }
    }

    @Test
    public void cacheEntryCopyAndContractDefault() {
        CacheEntryInfo entry = new CacheEntryInfo("feed", 1, 10L, 20L, 30L, true);
        CacheEntryInfo copy = new CacheEntryInfo(entry);
        copy.expiryTime = 99L;
        copy.enabled = false;
        assertEquals(30L, entry.expiryTime);
        assertTrue(entry.enabled);
        assertEquals("feed", copy.name);

        ActivityIntentContract<String, String> contract = new ActivityIntentContract<String, String>() {
            @Override
            public android.content.Intent createIntent(Object input) {
                return new android.content.Intent(android.content.Intent.ACTION_VIEW).putExtra("q", (String) input);
            }

            @Override
            public Object parseResult(android.content.Intent intent, int resultCode) {
                return resultCode == android.app.Activity.RESULT_OK ? intent.getStringExtra("q") : null;
            }
        };
        android.content.Intent intent = contract.createIntent("cats");
        assertEquals("cats", contract.parseResult(intent, android.app.Activity.RESULT_OK));
        assertNull(contract.getImmediateResult(null, "cats"));
    }
}
