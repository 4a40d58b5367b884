/*
 * Exercises three library classes without the app. DirectedGraph is tested for node and edge
 * bookkeeping and its topological sort. BindableQuery is tested for how it maps Java argument
 * types onto a ParamBinder, which RecordingBinder records. ContextObserver is tested for how it
 * hands an attached context to listeners. Only the observer test uses an Android Context, the
 * Robolectric application.
 */
package graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import context.observer.ContextObserver;

import db.sqlite.BindableQuery;
import db.sqlite.ParamBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library classes that ship with the app: graph, SQL binding and context observer. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void graphSortsDependenciesFirstAndAnswersWhoPointsWhere() {
        DirectedGraph graph = new DirectedGraph();
        for (String node : new String[]{"app", "db", "ui", "core"}) {
            graph.addNode(node);
        }
        graph.addEdge("app", "ui");
        graph.addEdge("app", "db");
        graph.addEdge("ui", "core");
        graph.addEdge("db", "core");
        List<Object> order = graph.topologicalSort();
        assertEquals(4, order.size());
        // Edges point from dependent to dependency and the sort lists dependencies first, so app
        // comes last at index 3; ui and db may come in either order.
        assertEquals("app", order.get(3));
        assertTrue(order.indexOf("core") < order.indexOf("ui") && order.indexOf("core") < order.indexOf("db"));
        assertEquals(Arrays.asList("app"), graph.getPredecessors("db"));
        // A node with no incoming edge gives null here, not an empty list.
        assertNull(graph.getPredecessors("app"));
        assertTrue(graph.hasIncomingEdge("core"));
        assertFalse(graph.hasIncomingEdge("app"));
        graph.clearGraph();
        // clearGraph removes the nodes as well as the edges.
        assertFalse(graph.containsNode("app"));
    }

    @Test
    public void graphRefusesUnknownNodesAndCycles() {
        DirectedGraph graph = new DirectedGraph();
        graph.addNode("a");
        // Both ends must already be nodes; b is added only after this check.
        assertThrows(IllegalArgumentException.class, () -> graph.addEdge("a", "b"));
        graph.addNode("b");
        graph.addEdge("a", "b");
        graph.addEdge("b", "a");
        // a and b now form a cycle, for which no order exists.
        assertThrows(RuntimeException.class, graph::topologicalSort);
    }

    /**
     * Records each bind as index, type and value, so the whole call sequence can be compared at
     * once.
     */
    static final class RecordingBinder implements ParamBinder {
        final List<String> calls = new ArrayList<>();

        @Override public void bindBlob(int index, byte[] value) { calls.add(index + " blob " + value.length); }
        @Override public void bindNull(int index) { calls.add(index + " null"); }
        @Override public void bindString(int index, String str) { calls.add(index + " string " + str); }
        @Override public void bindDouble(int i, double dv) { calls.add(i + " double " + dv); }
        @Override public void bindLong(int i, long lv) { calls.add(i + " long " + lv); }
        @Override public void close() { }
    }

    @Test
    public void queryBindsEachSupportedTypeFromOneAndRefusesOthers() {
        RecordingBinder binder = new RecordingBinder();
        BindableQuery query = new BindableQuery("SELECT ?", new Object[]{null, new byte[]{1, 2}, 1.5f, 2.5d, 3L, 4,
                (short) 5, (byte) 6, "seven", true, false});
        query.bindTo(binder);
        // Indices start at 1. A float widens to double (1.5f gives 1.5), int, short and byte bind
        // as long, and true and false become 1 and 0.
        assertEquals(Arrays.asList("1 null", "2 blob 2", "3 double 1.5", "4 double 2.5", "5 long 3", "6 long 4",
                "7 long 5", "8 long 6", "9 string seven", "10 long 1", "11 long 0"), binder.calls);
        assertEquals("SELECT ?", query.getSql());

        // A query with no arguments binds nothing, so the count stays 11.
        new BindableQuery("SELECT 1").bindTo(binder);
        assertEquals(11, binder.calls.size());
        // Any other argument type, here a bare Object, makes bindTo throw.
        assertThrows(IllegalArgumentException.class,
                () -> new BindableQuery("SELECT ?", new Object[]{new Object()}).bindTo(binder));
    }

    @Test
    public void observerTellsListenersOfTheContextAlsoWhenAddedLater() {
        Context context = RuntimeEnvironment.getApplication();
        ContextObserver observer = new ContextObserver();
        List<Context> early = new ArrayList<>();
        List<Context> late = new ArrayList<>();
        observer.addListener(early::add);
        // A listener added before any context is attached is not called yet.
        assertTrue(early.isEmpty());
        observer.attachContext(context);
        assertSame(context, early.get(0));
        observer.addListener(late::add);
        // A listener added after attach is called at once with the current context.
        assertSame(context, late.get(0));
        observer.clearContext();
        List<Context> afterClear = new ArrayList<>();
        observer.addListener(afterClear::add);
        // After clearContext a new listener receives nothing.
        assertTrue(afterClear.isEmpty());
    }
}
