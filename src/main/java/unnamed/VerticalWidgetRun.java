/*
 * Works out a constraint widget's vertical start, end, baseline and height as nodes in a
 * dependency graph. computeDependencies reads the widget's behaviour and anchors and links these
 * nodes to the parent's run, to anchor targets, or to the horizontal run's size. It sets
 * dimensionBehaviour and may switch runState to CENTER. applyConstraints relies on that wiring: it
 * resolves a MATCH_CONSTRAINT height, then places start and end once their targets are known.
 * applyToWidget copies a resolved start into widget.y. reset and resetResolution clear the nodes
 * for another pass.
 */
package unnamed;

public final class VerticalWidgetRun extends WidgetRun {
  /**
   * Node for the widget's baseline, tied to start through baselineOffset or to another widget's
   * baseline anchor.
   */
  public DependencyNode baseline;
  /**
   * Created in computeDependencies only when the widget has a baseline; it serves as the offset
   * source when start or baseline is placed relative to the other.
   */
  public BaselineDependency baselineDependency;

  public VerticalWidgetRun(ConstraintWidget constraintWidget) {
    super(constraintWidget);
    baseline = new DependencyNode(this);
  }

  @Override
  public void applyConstraints(LinearSystem linearSystem) {
    int i;
    float f;
    int i2;
    float f2;
    switch (runState) {
      case CENTER:
        applyCentering(widget.top, widget.bottom, 1);
        return;
      default:
        break;
    }
    // Only a MATCH_CONSTRAINT height that is still unresolved but already marked resolvable gets a
    // size here. Mode 3 derives it from the horizontal size through the ratio. Mode 2 takes a
    // share of the parent's vertical size.
    if (resolution.resolvable && !resolution.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
      ConstraintWidget constraintWidget2 = widget;
      int i3 = constraintWidget2.matchConstraintDefault;
      if (i3 != 2) {
        if (i3 == 3) {
          // Height follows the horizontal dimension through the dimension ratio.
          DependencyNode dependencyNode5 = widget.horizontalRun.resolution;
          if (dependencyNode5.resolved) {
            float f3 = widget.dimensionRatio;
            // With width 200 and ratio 2.0, sides -1 and 1 give 200/2 = 100, side 0 gives 200*2 =
            // 400, and any other side gives 0. Adding 0.5 before the int cast rounds positive
            // values, so 100.5 becomes 101.
            switch (widget.dimensionRatioSide) {
              case -1:
                f = dependencyNode5.value / f3;
                i2 = (int) (f + 0.5f);
                break;
              case 0:
                f2 = dependencyNode5.value * f3;
                i2 = (int) (f2 + 0.5f);
                break;
              case 1:
                f = dependencyNode5.value / f3;
                i2 = (int) (f + 0.5f);
                break;
              default:
                i2 = 0;
                break;
            }
            resolution.resolve(i2);
          }
        }
      } else {
        ConstraintWidget constraintWidget3 = constraintWidget2.parent;
        if (constraintWidget3 != null) {
          DependencyNode dependencyNode6 = constraintWidget3.verticalRun.resolution;
          if (dependencyNode6.resolved) {
            // For a parent height of 600 and a bias of 0.25 the height resolves to (int)(0.5 +
            // 150) = 150.
            resolution.resolve((int) (0.5f + (dependencyNode6.value * widget.horizontalBias)));
          }
        }
      }
    }
    if (start.resolvable && end.resolvable) {
      if (start.resolved && end.resolved && resolution.resolved) {
        return;
      }
      // The height is the gap between both pinned sides. For a top target of 100 with margin 10
      // and a bottom target of 400 with margin -10, start is 110, end is 390 and the height is
      // 280. This branch reads the first target of both nodes without checking the list sizes.
      if (!resolution.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultWidth == 0 && !widget.isInChain()) {
        DependencyNode dependencyNode7 = start.targets.get(0);
        DependencyNode dependencyNode8 = end.targets.get(0);
        int i4 = dependencyNode7.value + start.margin;
        int i5 = dependencyNode8.value + end.margin;
        start.resolve(i4);
        end.resolve(i5);
        resolution.resolve(i5 - i4);
        return;
      }
      // The gap is capped by resolution.max: a gap of 280 with a max of 200 resolves to 200.
      if (!resolution.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && matchMode == 1 && start.targets.size() > 0 && end.targets.size() > 0) {
        DependencyNode dependencyNode9 = start.targets.get(0);
        DependencyNode dependencyNode10 = end.targets.get(0);
        int i6 = dependencyNode9.value + start.margin;
        int i7 = (dependencyNode10.value + end.margin) - i6;
        if (i7 < resolution.max) {
          i = i7;
        } else {
          i = resolution.max;
        }
        resolution.resolve(i);
      }
      // start = first target + margin + bias * leftover space. For sides 110 and 390, height 200
      // and bias 0.5, start is (int)(0.5 + 110 + 40) = 150 and end is 350.
      if (resolution.resolved && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
        DependencyNode i8 = this.start.targets.get(0);
        DependencyNode dependencyNode11 = this.end.targets.get(0);
        int i9 = i8.value + this.start.margin;
        int i10 = dependencyNode11.value + this.end.margin;
        float e = widget.centerBias;
        // This is a reference comparison: both sides point at the very same node.
        if (i8 == dependencyNode11) {
          // Both sides share one target: center on it without margins.
          i9 = i8.value;
          i10 = dependencyNode11.value;
          e = 0.5f;
        }
        start.resolve((int) (0.5f + i9 + (((i10 - i9) - resolution.value) * e)));
        end.resolve(start.value + resolution.value);
      }
    }
  }

  @Override
  public void computeDependencies() {
    DependencyNode dependencyNode = baseline;
    ConstraintWidget constraintWidget = this.widget;
    // An explicitly set dimension fixes the height before any wiring, which later selects the
    // direct-connect branch.
    if (constraintWidget.hasDimension) {
      resolution.resolve(constraintWidget.getLength());
    }
    if (!resolution.resolved) {
      ConstraintWidget constraintWidget2 = widget;
      // Index 1 of the widget's behaviours is the one this run tracks; the value is refreshed only
      // while the height is unresolved.
      this.dimensionBehaviour = constraintWidget2.dimensionBehaviours[1];
      if (constraintWidget2.hasBaseline) {
        this.baselineDependency = new BaselineDependency(this);
      }
      // MATCH_PARENT inside a FIXED parent: a parent of 500 with margins 20 and 30 gives 450. The
      // early return skips all anchor wiring below.
      if (this.dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
        ConstraintWidget constraintWidget3 = this.widget.parent;
        if (constraintWidget3 != null && constraintWidget3.dimensionBehaviours[1] == DimensionBehaviour.FIXED) {
          int margin = (constraintWidget3.getLength() - this.widget.top.getMargin()) - this.widget.bottom.getMargin();
          connect(start, constraintWidget3.verticalRun.start, this.widget.top.getMargin());
          connect(end, constraintWidget3.verticalRun.end, -this.widget.bottom.getMargin());
          resolution.resolve(margin);
          return;
        }
      }
      if (this.dimensionBehaviour == DimensionBehaviour.FIXED) {
        resolution.resolve(this.widget.getLength());
      }
    } else if (this.dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
      ConstraintWidget constraintWidget4 = this.widget;
      ConstraintWidget constraintWidget5 = constraintWidget4.parent;
      if (constraintWidget5 != null && constraintWidget5.dimensionBehaviours[1] == DimensionBehaviour.FIXED) {
        connect(start, constraintWidget5.verticalRun.start, constraintWidget4.top.getMargin());
        connect(end, constraintWidget5.verticalRun.end, -this.widget.bottom.getMargin());
        return;
      }
    }
    ConstraintWidget constraintWidget9 = this.widget;
    // The first branch runs unless the height is both resolved and explicitly set. It links nodes
    // through dependencies that may still wait on other nodes. The else branch connects with fixed
    // offsets because the height is already known.
    if (!(resolution.resolved && constraintWidget9.hasDimension)) {
      if (!resolution.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
        ConstraintWidget constraintWidget6 = widget;
        int i = constraintWidget6.matchConstraintDefault;
        // Mode 2 makes the height wait on the parent's vertical size. Mode 3, outside a chain,
        // waits on the horizontal run's size. Both mark the node delegateToWidgetRun and add start
        // and end as its dependents.
        if (i != 2) {
          if (i == 3 && !constraintWidget6.isInChain()) {
            ConstraintWidget constraintWidget7 = this.widget;
            if (constraintWidget7.matchConstraintDefaultWidth != 3) {
              DependencyNode dependencyNode2 = constraintWidget7.horizontalRun.resolution;
              resolution.targets.add(dependencyNode2);
              dependencyNode2.dependents.add(resolution);
              resolution.delegateToWidgetRun = true;
              resolution.dependents.add(start);
              resolution.dependents.add(end);
            }
          }
        } else {
          ConstraintWidget constraintWidget8 = constraintWidget6.parent;
          if (constraintWidget8 != null) {
            DependencyNode dependencyNode3 = constraintWidget8.verticalRun.resolution;
            resolution.targets.add(dependencyNode3);
            dependencyNode3.dependents.add(resolution);
            resolution.delegateToWidgetRun = true;
            resolution.dependents.add(start);
            resolution.dependents.add(end);
          }
        }
      } else {
        // For any other behaviour this run itself depends on its height node.
        resolution.addDependency(this);
      }
      // Anchors 2 and 3 feed start and end, and anchor 4 feeds the baseline node, throughout this
      // method.
      ConstraintAnchor constraintAnchor = constraintWidget9.anchors[2];
      ConstraintAnchor constraintAnchor2 = constraintWidget9.anchors[3];
      if (constraintAnchor.target != null && constraintAnchor2.target != null) {
        // Inside a chain only the margins are recorded, with the bottom one negated; no targets
        // are linked here.
        if (this.widget.isInChain()) {
          start.margin = this.widget.anchors[2].getMargin();
          end.margin = -this.widget.anchors[3].getMargin();
        } else {
          DependencyNode companion = findTargetNode(this.widget.anchors[2]);
          DependencyNode companion2 = findTargetNode(this.widget.anchors[3]);
          // Outside a chain the run depends on both target nodes and switches to CENTER, so
          // applyConstraints later centers the widget between them.
          if (companion != null) {
            companion.addDependency(this);
          }
          if (companion2 != null) {
            companion2.addDependency(this);
          }
          runState = RunState.CENTER;
        }
        if (this.widget.hasBaseline) {
          addTarget(baseline, start, 1, baselineDependency);
        }
      } else if (constraintAnchor.target != null) {
        DependencyNode companion3 = findTargetNode(constraintAnchor);
        if (companion3 != null) {
          connect(start, companion3, this.widget.anchors[2].getMargin());
          // With only the top anchored, end follows start plus the height, a factor of 1 on
          // resolution.
          addTarget(end, start, 1, resolution);
          if (this.widget.hasBaseline) {
            addTarget(baseline, start, 1, baselineDependency);
          }
          // When both axes are MATCH_CONSTRAINT with a positive ratio, the height also listens to
          // the horizontal size and records this run as runRef.
          if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && this.widget.dimensionRatio > 0.0f && this.widget.horizontalRun.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
            this.widget.horizontalRun.resolution.dependents.add(resolution);
            resolution.targets.add(this.widget.horizontalRun.resolution);
            resolution.runRef = this;
          }
        }
      } else if (constraintAnchor2.target != null) {
        DependencyNode companion4 = findTargetNode(constraintAnchor2);
        if (companion4 != null) {
          connect(end, companion4, -this.widget.anchors[3].getMargin());
          // With only the bottom anchored, start is end minus the height, a factor of -1.
          addTarget(start, end, -1, resolution);
          if (this.widget.hasBaseline) {
            addTarget(baseline, start, 1, baselineDependency);
          }
        }
      } else {
        ConstraintAnchor constraintAnchor3 = constraintWidget9.anchors[4];
        if (constraintAnchor3.target != null) {
          DependencyNode companion5 = findTargetNode(constraintAnchor3);
          if (companion5 != null) {
            // The baseline copies the target baseline, start sits baselineDependency above it, and
            // end follows start plus the height.
            connect(baseline, companion5, 0);
            addTarget(start, baseline, -1, baselineDependency);
            addTarget(end, start, 1, resolution);
          }
        } else if (!(constraintWidget9 instanceof Guideline)) {
          ConstraintWidget constraintWidget10 = constraintWidget9.parent;
          if (constraintWidget10 != null) {
            connect(start, constraintWidget10.verticalRun.start, constraintWidget9.getVerticalMargin());
            addTarget(end, start, 1, resolution);
            if (this.widget.hasBaseline) {
              addTarget(baseline, start, 1, baselineDependency);
            }
            if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && this.widget.dimensionRatio > 0.0f && this.widget.horizontalRun.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
              this.widget.horizontalRun.resolution.dependents.add(resolution);
              resolution.targets.add(this.widget.horizontalRun.resolution);
              resolution.runRef = this;
            }
          }
        }
      }
      // A height node with nothing to wait on becomes resolvable at once, so applyConstraints may
      // size it.
      if (resolution.targets.size() == 0) {
        resolution.resolvable = true;
      }
    } else {
      ConstraintAnchor[] constraintAnchorArr = constraintWidget9.anchors;
      ConstraintAnchor constraintAnchor4 = constraintAnchorArr[2];
      ConstraintAnchor constraintAnchor5 = constraintAnchorArr[3];
      // The height is known, so plain offsets suffice. For a top target with margin 8 and height
      // 120, end is start + 120.
      if (constraintAnchor4.target != null && constraintAnchor5.target != null) {
        if (this.widget.isInChain()) {
          start.margin = this.widget.anchors[2].getMargin();
          end.margin = -this.widget.anchors[3].getMargin();
        } else {
          DependencyNode dependencyNode11 = findTargetNode(this.widget.anchors[2]);
          if (dependencyNode11 != null) {
            connect(start, dependencyNode11, this.widget.anchors[2].getMargin());
          }
          DependencyNode dependencyNode12 = findTargetNode(this.widget.anchors[3]);
          if (dependencyNode12 != null) {
            connect(end, dependencyNode12, -this.widget.anchors[3].getMargin());
          }
          // Both sides are marked delegateToWidgetRun after being linked to their targets.
          start.delegateToWidgetRun = true;
          end.delegateToWidgetRun = true;
        }
        if (this.widget.hasBaseline) {
          connect(dependencyNode, start, this.widget.baselineOffset);
        }
      } else if (constraintAnchor4.target != null) {
        DependencyNode dependencyNode13 = findTargetNode(constraintAnchor4);
        if (dependencyNode13 != null) {
          connect(start, dependencyNode13, this.widget.anchors[2].getMargin());
          connect(end, start, resolution.value);
          if (this.widget.hasBaseline) {
            connect(dependencyNode, start, this.widget.baselineOffset);
          }
        }
      } else if (constraintAnchor5.target != null) {
        DependencyNode dependencyNode14 = findTargetNode(constraintAnchor5);
        if (dependencyNode14 != null) {
          connect(end, dependencyNode14, -this.widget.anchors[3].getMargin());
          // start = end - height, so a bottom at 400 with height 120 puts start at 280.
          connect(start, end, -resolution.value);
        }
        if (this.widget.hasBaseline) {
          connect(dependencyNode, start, this.widget.baselineOffset);
        }
      } else {
        ConstraintAnchor constraintAnchor6 = constraintWidget9.anchors[4];
        if (constraintAnchor6.target != null) {
          DependencyNode companion6 = findTargetNode(constraintAnchor6);
          if (companion6 != null) {
            connect(dependencyNode, companion6, 0);
            // start = baseline - baselineOffset: a baseline at 300 with an offset of 20 puts start
            // at 280, and end at 280 + height.
            connect(start, dependencyNode, -this.widget.baselineOffset);
            connect(end, start, resolution.value);
          }
        } else if (!(constraintWidget9 instanceof Guideline) && constraintWidget9.parent != null && constraintWidget9.getAnchor(Type.CENTER).target == null) {
          connect(start, this.widget.parent.verticalRun.start, this.widget.getVerticalMargin());
          connect(end, start, resolution.value);
          if (this.widget.hasBaseline) {
            connect(dependencyNode, start, this.widget.baselineOffset);
          }
        }
      }
    }
  }

  @Override
  public void applyToWidget() {
    // Only the vertical position is written, and only after start has resolved; the height is not
    // copied here.
    if (start.resolved) {
      widget.y = start.value;
    }
  }

  @Override
  public void reset() {
    runGroup = null;
    start.reset();
    end.reset();
    baseline.reset();
    resolution.reset();
    started = false;
  }

  @Override
  public boolean isResolvable() {
    if (dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
      return true;
    }
    if (widget.matchConstraintDefault == 0) {
      return true;
    }
    return false;
  }

  /**
   * Unlike reset, keeps runGroup, forces resolved to false on start, end and baseline after
   * resetting them, and only unflags the height without resetting it.
   */
  public final void resetResolution() {
    started = false;
    DependencyNode dependencyNode = start;
    dependencyNode.reset();
    dependencyNode.resolved = false;
    DependencyNode dependencyNode2 = end;
    dependencyNode2.reset();
    dependencyNode2.resolved = false;
    DependencyNode dependencyNode3 = baseline;
    dependencyNode3.reset();
    dependencyNode3.resolved = false;
    resolution.resolved = false;
  }

  @Override
  public String toString() {
    return "VerticalRun " + this.widget.debugName;
  }
}
