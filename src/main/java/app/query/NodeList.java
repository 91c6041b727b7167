/*
 * A list of jsoup elements whose clone copies each element, and whose toString prints their outer
 * HTML, one element per line.
 */
package app.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class NodeList extends ArrayList<Element>
{
    public NodeList ()
    {
        super();
    }

    public NodeList (int initialCapacity)
    {
        super(initialCapacity);
    }

    public NodeList (Collection<Element> elements)
    {
        super(elements);
    }

    public NodeList (List<Element> elements)
    {
        super(elements);
    }

    public NodeList (Element... elements)
    {
        super(Arrays.asList(elements));
    }

    @Override
    public Object clone()
    {
        // Unlike ArrayList.clone, which shares the same entries, each entry here is replaced by
        // its own Element.clone() result; the capacity is preset to the current size.
        NodeList clone = new NodeList(this.size());
        for (Element e : this) clone.add(e.clone());
        return clone;
    }

    @Override
    public String toString()
    {
        // The builder is borrowed from jsoup's shared pool; releaseBuilder returns its text and
        // hands it back, so it must not be touched after that call.
        StringBuilder result = StringUtil.borrowBuilder();
        for (Node node : this) {
            if (result.length() != 0) result.append("\n");
            result.append(node.outerHtml());
        }
        return StringUtil.releaseBuilder(result);
    }
}
