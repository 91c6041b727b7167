/*
 * Combines several jsoup evaluators into one: AllOf matches an element only when every held
 * evaluator matches it, and AnyOf when at least one does. Both share the evaluators list and the
 * count field. matches reads only the first count entries, so count has to be refreshed through
 * updateCount after each change to the list; the constructors and AnyOf.add do this.
 */
package app.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public abstract class CompositeEvaluator extends Evaluator
{
    /**
     * Number of entries that matches consults. It is kept apart from evaluators.size(), so entries
     * added straight to the public list are skipped until updateCount runs.
     */
    public int count = 0;
    public final ArrayList<Evaluator> evaluators = new ArrayList<Evaluator>();

    public void updateCount ()
    {
        count = evaluators.size();
    }

    public static final class AllOf extends CompositeEvaluator
    {
        public AllOf (Collection<Evaluator> evaluators)
        {
            this.evaluators.addAll(evaluators);
            updateCount();
        }

        public AllOf (Evaluator... evaluators)
        {
            this(Arrays.asList(evaluators));
        }

        @Override
        public boolean matches (Element root, Element element)
        {
            // Stops at the first failing evaluator, so later ones are not run; with count 0 the
            // loop is skipped and every element matches.
            for (int i = 0; i < count; i++) {
                Evaluator e = evaluators.get(i);
                if (!e.matches(root, element)) return false;
            }
            return true;
        }

        @Override
        public String toString ()
        {
            return StringUtil.join(evaluators, " ");
        }
    }

    public static final class AnyOf extends CompositeEvaluator
    {
        public AnyOf (Evaluator... evaluators)
        {
            List<Evaluator> es = Arrays.asList(evaluators);
            if (count > 1)
                this.evaluators.add(new AllOf(es));
            else
                this.evaluators.addAll(es);

            updateCount();
        }

        public AnyOf ()
        {
        }

        @Override
        public boolean matches (Element root, Element element)
        {
            // Returns on the first evaluator that matches; an empty AnyOf, as left by the
            // no-argument constructor with count 0, matches nothing.
            for (int i = 0; i < count; i++) {
                Evaluator e = evaluators.get(i);
                if (e.matches(root, element)) return true;
            }
            return false;
        }

        public void add (Evaluator evaluator)
        {
            evaluators.add(evaluator);
            updateCount();
        }

        @Override
        public String toString ()
        {
            return StringUtil.join(evaluators, ", ");
        }
    }
}
