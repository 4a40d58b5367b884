/*
 * Keeps a dependency graph in which each node maps to a list of the nodes it depends on, and
 * orders it so every node comes after its dependencies. Nodes must be added with addNode before
 * addEdge links them; edge lists are borrowed from a pool of up to ten lists and returned to it by
 * clearGraph. topologicalSort runs a depth-first visit from each node, uses visitedNodes as the
 * current path to detect cycles, and returns the shared sortedNodes list.
 */
package graph;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DirectedGraph {
    public final Pools.Pool listPool = new Pools.SimplePool(10);

    /**
     * Value is null for a node with no edges, or the list of nodes it depends on.
     */
    public final SimpleArrayMap nodes = new SimpleArrayMap();

    public final ArrayList sortedNodes = new ArrayList();

    public final HashSet visitedNodes = new HashSet();

    /**
     * addEdge(A, B) puts B in A's list, so topologicalSort places B before A; adding the same edge
     * twice stores B twice, which visit skips the second time.
     */
    public void addEdge(Object node, Object incomingEdge) {
        if (!nodes.containsKey(node) || !nodes.containsKey(incomingEdge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before"
                    + " being added as an edge");
        }
        ArrayList outgoingEdges = (ArrayList) nodes.get(node);
        if (outgoingEdges == null) {
            outgoingEdges = obtainList();
            nodes.put(node, outgoingEdges);
        }
        outgoingEdges.add(incomingEdge);
    }

    /**
     * An existing node keeps its edge list rather than being reset to null.
     */
    public void addNode(Object node) {
        if (!nodes.containsKey(node)) {
            nodes.put(node, null);
        }
    }

    public void clearGraph() {
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ArrayList edges = (ArrayList) nodes.valueAt(i);
            if (edges != null) {
                recycleList(edges);
            }
        }
        nodes.clear();
    }

    public boolean containsNode(Object node) {
        return nodes.containsKey(node);
    }

    // Depth-first visit: a node is appended only after all nodes in its edge list
    public final void visit(Object node, ArrayList sortedList, HashSet visited) {
        if (sortedList.contains(node)) {
            return;
        }
        // visited holds only the nodes on the current path, so reaching one of them again means a
        // cycle, such as A depending on B and B on A.
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        ArrayList outgoingEdges = (ArrayList) nodes.get(node);
        if (outgoingEdges != null) {
            int size = outgoingEdges.size();
            for (int i = 0; i < size; i++) {
                Object edge = outgoingEdges.get(i);
                visit(edge, sortedList, visited);
            }
        }
        // Removing the node before appending it lets other paths reach it later without a false
        // cycle report.
        visited.remove(node);
        sortedList.add(node);
    }

    public final ArrayList obtainList() {
        ArrayList result = (ArrayList) listPool.acquire();
        if (result == null) {
            result = new ArrayList();
        }
        return result;
    }

    /**
     * Scans every edge list, so it returns the nodes that depend on the given one, or null rather
     * than an empty list when there are none.
     */
    public List getPredecessors(Object node) {
        int nodeCount = nodes.size();
        List predecessors = null;
        for (int index = 0; index < nodeCount; index++) {
            ArrayList edgeList = (ArrayList) nodes.valueAt(index);
            if (edgeList != null && edgeList.contains(node)) {
                if (predecessors == null) {
                    predecessors = new ArrayList();
                }
                predecessors.add(nodes.keyAt(index));
            }
        }
        return predecessors;
    }

    /**
     * The returned list is the field itself, so the next call clears and refills it; callers
     * needing it later must copy it.
     */
    public ArrayList topologicalSort() {
        sortedNodes.clear();
        visitedNodes.clear();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Object node = nodes.keyAt(i);
            visit(node, sortedNodes, visitedNodes);
        }
        return sortedNodes;
    }

    public boolean hasIncomingEdge(Object node) {
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ArrayList edgeList = (ArrayList) nodes.valueAt(i);
            if (edgeList != null && edgeList.contains(node)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pool keeps at most ten lists; release returns false when it is full and the cleared list
     * is simply dropped.
     */
    public final void recycleList(ArrayList list) {
        list.clear();
        listPool.release(list);
    }
}
