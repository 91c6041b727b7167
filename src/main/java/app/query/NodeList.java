package app.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.util.StringUtil;
import app.nodes.Element2;
import app.nodes.Node;

public class NodeList extends ArrayList<Element2>
{
    public NodeList ()
    {
        super();
    }

    public NodeList (int initialCapacity)
    {
        super(initialCapacity);
    }

    public NodeList (Collection<Element2> elements)
    {
        super(elements);
    }

    public NodeList (List<Element2> elements)
    {
        super(elements);
    }

    public NodeList (Element2... elements)
    {
        super(Arrays.asList(elements));
    }

    @Override
    public Object clone()
    {
        // Adds e.clone() for each element rather than the elements themselves. The new list is
        // sized to the current count.
        NodeList clone = new NodeList(this.size());
        for (Element2 e : this) clone.add(e.clone());
        return clone;
    }

    @Override
    public String toString()
    {
        // Writes one outerHtml per element, with a newline between entries and none before the
        // first. The borrowed builder is handed back through releaseBuilder.
        StringBuilder result = StringUtil.borrowBuilder();
        for (Node node : this) {
            if (result.length() != 0) result.append("\n");
            result.append(node.outerHtml());
        }
        return StringUtil.releaseBuilder(result);
    }
}
