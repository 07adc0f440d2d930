/*
 * Holds one merge cardinality and one merge placement value as a mutable pair, read and written
 * only from within the migration package.
 */
package com.tibco.governance.agent.prs.migration;

import com.tibco.tns.xsd.governance.agent.x2011.MergeCardinalityEnum;
import com.tibco.tns.xsd.governance.agent.x2011.MergePlacementEnum;

public class MergeDataArtifact
{
  MergeCardinalityEnum.Enum getMergeCardinality()
  {
    return this.mergeCardinality;
  }
  
  void setMergeCardinality(MergeCardinalityEnum.Enum mergeCardinality)
  {
    this.mergeCardinality = mergeCardinality;
  }
  
  MergePlacementEnum.Enum getMergePlacement()
  {
    return this.mergePlacement;
  }
  
  void setMergePlacement(MergePlacementEnum.Enum mergePlacement)
  {
    this.mergePlacement = mergePlacement;
  }
  
  /**
   * Both fields stay null until their setters run, and each getter returns the last value set.
   */
  private MergeCardinalityEnum.Enum mergeCardinality;
  private MergePlacementEnum.Enum mergePlacement;
}
