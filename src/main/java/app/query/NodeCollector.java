/*
 * Walks the subtree under root in document order without recursion, testing each Element node,
 * root included, against the evaluator and gathering matches into a NodeList.
 */
package app.query;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

/**
 * 节点采集器
 *
 */
public class NodeCollector
{
    /**
     * 根据指定评估器收集节点
     */
    public static NodeList collect (Evaluator eval, Element root)
    {
        NodeList elements = new NodeList();
        Node node = root;
        // Levels below root; climbing stops when this reaches 0, so the walk never leaves root's
        // subtree.
        int depth = 0;

        while (node != null) {
            if (node instanceof Element) {
                Element element = (Element)node;
                if (eval.matches(root, element)) elements.add(element);
            }

            if (node.childNodeSize() > 0) {
                node = (Node)node.childNodes().get(0);
                depth++;
            } else {
                while (node.nextSibling() == null && depth > 0) {
                    node = node.parentNode();
                    depth--;
                }

                // Example: a root with children A, holding A1, and B visits root, A and A1, climbs
                // to A, moves to B, then climbs back to root and ends here.
                if (node == root) break;
                node = node.nextSibling();
            }
        }

        return elements;
    }
}
